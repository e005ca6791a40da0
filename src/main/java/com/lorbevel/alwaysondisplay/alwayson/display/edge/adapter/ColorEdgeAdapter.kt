/*
 * Shows a list of color strings as round swatches, each with a small delete button, and turns the
 * final entry into an "add" tile instead of a swatch. getItemViewType marks the last position as
 * type 1, so onCreateViewHolder gives it a ViewHolderEnd, whose bind ignores the color string.
 * Taps go to itemClick: the delete button reports onDelete, a tap on the last tile reports
 * onPickColor, and a tap on any other tile reports onClick. Every view is built in code, and a
 * ConstraintSet places the swatch and the delete button inside each holder.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.edge.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.lorbevel.alwaysondisplay.alwayson.display.edge.ItemColorEdgeClick
import com.intuit.sdp.R

class ColorEdgeAdapter : RecyclerView.Adapter<ColorEdgeAdapter.ViewHolder>() {

    var itemClick: ItemColorEdgeClick? = null
    var listColor: MutableList<String> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Type 1 is returned only for the last position, so exactly one add tile exists while the
        // list is non-empty.
        return if (viewType == 1) {
            ViewHolderEnd(LinearLayout(parent.context))
        } else {
            ViewHolder(LinearLayout(parent.context))
        }

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(listColor[position])
        holder.imgDelete.setOnClickListener {
            itemClick?.onDelete(position)
        }
        holder.itemView.setOnClickListener {
            itemClick?.let {
                if (position == listColor.size - 1) {
                    it.onPickColor()
                } else {
                    it.onClick(position)
                }
            }
        }
    }

    /**
     * With four entries, position 3 gets type 1 and positions 0 to 2 get type 0; with a single
     * entry, that entry becomes the add tile.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == listColor.size - 1) {
            1
        } else {
            0
        }
    }

    override fun getItemCount(): Int {
        return listColor.size
    }

    open class ViewHolder(view: LinearLayout) : RecyclerView.ViewHolder(view) {
        /**
         * The _10sdp dimension, truncated to whole pixels, is the base unit here: the swatch inset
         * is margin/2, the delete button is 2*margin square, and its padding is margin/5.
         */
        val margin = view.resources.getDimension(R.dimen._10sdp).toInt()

        val img = ImageView(view.context).apply {
            // Fixed ids are needed because ConstraintSet refers to children by id; they only have
            // to be distinct inside this holder's own ConstraintLayout.
            id = 111

        }
        val imgDelete = ImageView(view.context).apply {
            setImageResource(com.lorbevel.alwaysondisplay.alwayson.display.amoled.R.drawable.ic_delete_color_edge)
            id = 112
            setPadding(margin / 5, margin / 5, margin / 5, margin / 5)
        }
        val constraintLayout = ConstraintLayout(view.context)

        val cts = ConstraintSet()

        init {

            // A height of 0 means "match constraints", so the 1:1 ratio set later derives the
            // height from the constrained width.
            constraintLayout.addView(
                img, ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    0
                )
            )
            constraintLayout.addView(imgDelete, margin * 2, margin * 2)
            // Clone only after both addView calls so the set knows both children.
            cts.clone(constraintLayout)
            cts.connect(img.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, margin / 2)
            cts.connect(img.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, margin / 2)
            cts.connect(img.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, margin / 2)
            cts.connect(img.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, margin)
            cts.setDimensionRatio(img.id, "1:1")
            // Pinned to the parent's top-end corner, so the button overlaps the swatch's inset
            // corner.
            cts.connect(imgDelete.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            cts.connect(imgDelete.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            cts.setDimensionRatio(imgDelete.id, "1:1")
            cts.applyTo(constraintLayout)
            view.addView(
                constraintLayout,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            )

        }

        /**
         * Color.parseColor throws IllegalArgumentException for strings it cannot parse, so every
         * entry except the last must be a valid color string such as "#RRGGBB".
         */
        open fun bind(color: String) {
            img.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                cornerRadii = floatArrayOf(
                    0f, 0f,
                    0f, 0f,
                    0f, 0f,
                    0f, 0f
                )
                setColor(Color.parseColor(color))
            }
        }

    }

    class ViewHolderEnd(view: LinearLayout) : ViewHolder(view) {
        /**
         * Holders of this type are created only for type 1, so hiding the delete button never has
         * to be undone for a swatch.
         */
        override fun bind(color: String) {
            img.setImageResource(com.lorbevel.alwaysondisplay.alwayson.display.amoled.R.drawable.ic_add_color_edge)
            img.background = null
            // INVISIBLE keeps the button's space in the layout, so the add tile stays the same
            // size as the swatches.
            imgDelete.visibility = View.INVISIBLE
        }

    }
}
