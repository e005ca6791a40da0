/*
 * Shows a row of colour swatches from listColor, each a circle filled by parsing its string with
 * Color.parseColor, and overlays a marker image on the selected one. A tap first moves the
 * selection through setItemSelected and then reports the position to itemClick. When itemClick is
 * null, taps do nothing and the selection stays where it was.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.R
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.myinterface.ItemRecyclerviewClick
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.Common

class ColorAdapter : RecyclerView.Adapter<ColorAdapter.ViewHolder>() {
    var listColor: MutableList<String> = mutableListOf()
    /**
     * -1 means no swatch is selected at first.
     */
    private var posSelected = -1
    var itemClick: ItemRecyclerviewClick? = null
    fun setItemSelected(position: Int) {


        // Both positions are notified before posSelected is stored, and the rebind only happens
        // later, so it already sees the new value.
        notifyItemChanged(posSelected)
        notifyItemChanged(position)
        posSelected = position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LinearLayout(parent.context))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so every
        // entry must be a valid colour string.
        holder.bind(listColor[position])
        if (posSelected == position) {
            holder.img.setImageResource(R.drawable.ic_sketch_board_color_select)
        } else {
            holder.img.setImageDrawable(null)
        }
        holder.itemView.setOnClickListener {
            itemClick?.let {
                setItemSelected(position)
                it.onClick(position)
            }

        }
    }

    override fun getItemCount() = listColor.size
    class ViewHolder(itemView: LinearLayout) : RecyclerView.ViewHolder(itemView) {

        val img = ImageView(itemView.context)

        init {
            itemView.addView(
                img,
                LinearLayout.LayoutParams(
                    Common.screenWidth * 1 / 16,
                    Common.screenWidth * 1/ 16
                ).apply {
                    // A fixed 20 px gap that is not scaled by screen size.
                    marginEnd = 20
                }
            )
        }

        fun bind(strColor: String) {



            img.background = GradientDrawable().apply {
                // The radius is half of the side (screenWidth/16), so the square is drawn as a
                // circle. For example, width 1080 gives a 67 px side and a radius of 540/16f =
                // 33.75.
                cornerRadius = Common.screenWidth / 2 / 16f
                setColor(Color.parseColor(strColor))
            }
        }
    }

}
