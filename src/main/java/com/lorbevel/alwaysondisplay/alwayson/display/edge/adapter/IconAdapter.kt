/*
 * Shows ItemIcon entries as square tiles, each drawn by VectorDrawableCreator, and highlights one
 * selected position. pos holds that position. onBindViewHolder paints the selected tile's
 * background green and every other tile's background dark grey. A tap only reports the position
 * through itemClick, and the highlight moves only when the caller then calls setItemSelected. Tile
 * size comes from Common.screenWidth, so that value must be set before any holder is created.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.edge.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.myinterface.ItemRecyclerviewClick
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.Common
import com.lorbevel.alwaysondisplay.alwayson.display.edge.VectorDrawableCreator
import com.lorbevel.alwaysondisplay.alwayson.display.edge.data.ItemIcon
import com.intuit.sdp.R
import java.nio.BufferOverflowException

class IconAdapter : RecyclerView.Adapter<IconAdapter.ViewHolder>() {
    var itemClick: ItemRecyclerviewClick? = null
    var listItem: MutableList<ItemIcon> = ArrayList()
    /**
     * -1 means no tile is selected.
     */
    var pos = -1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ConstraintLayout(parent.context))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(listItem[position])
        // A new drawable on each bind means a recycled holder never keeps the color of the
        // position it showed before.
        var gradientDrawable = GradientDrawable()
        gradientDrawable.setSize(40, 40)
        gradientDrawable.cornerRadius = 16f
        gradientDrawable.setColor(if (position == pos) Color.parseColor("#50FF76") else Color.parseColor("#2C2C2C"))
        holder.img.background = gradientDrawable
        holder.itemView.setOnClickListener {
            itemClick?.onClick(position)
        }
    }

    fun setItemSelected(position: Int) {
        // Rebinding the old position first repaints it grey; selecting 3 after 1 rebinds tiles 1
        // and 3.
        notifyItemChanged(pos)
        pos = position
        notifyItemChanged(pos)
    }

    override fun getItemCount(): Int {
        return listItem.size

    }

    class ViewHolder(view: ConstraintLayout) : RecyclerView.ViewHolder(view) {
        val margin = view.context.resources.getDimension(R.dimen._10sdp).toInt()
        val img = ImageView(view.context).apply {
            id = 10
            // The grey tint applies to every icon, whether or not its tile is selected.
            setColorFilter(Color.parseColor("#565656"))
            setPadding(margin, margin, margin, margin)
        }


        init {
            // Each tile is a square of one ninth of the screen width; at a width of 1080 pixels
            // that is 120 pixels, less a padding of margin on each side.
            view.addView(img, Common.screenWidth / 9, Common.screenWidth / 9)
            ConstraintSet().apply {
                clone(view)
                connect(img.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(img.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                // Only the end and bottom edges get a gap of margin/2, which spaces neighboring
                // tiles.
                connect(img.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, margin / 2)
                connect(img.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, margin / 2)

                setDimensionRatio(img.id, "1:1")
            }.applyTo(view)
        }

        fun bind(item: ItemIcon) {
            try {
                // If building the vector throws BufferOverflowException it is swallowed, and the
                // view is cleared, so a recycled holder shows no other item's icon.
                img.setImageDrawable(VectorDrawableCreator.getVector(this.itemView.context, item, 50))
            } catch (e: BufferOverflowException) {
                img.setImageDrawable(null)
            }

        }
    }
}
