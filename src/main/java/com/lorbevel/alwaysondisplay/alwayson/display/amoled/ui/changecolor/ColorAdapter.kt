/*
 * Shows colour swatches in a RecyclerView, one per MyColor in listItem, with selection held as a
 * parallel listSelected of 0/1 flags. In non-gradient mode position 0 shows a picker image instead
 * of a swatch. Clicks are passed to itemClick by position. setItemSelected clears the flags, marks
 * one position and redraws the old and new rows. listSelected must be at least as long as
 * listItem, because onBindViewHolder reads both by the same position.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.changecolor

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.myinterface.ItemRecyclerviewClick
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.customview.CircleColorView
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.Common
import com.intuit.sdp.R

class ColorAdapter : RecyclerView.Adapter<ColorAdapter.ViewHolder>() {
    /**
     * Last marked position, kept so its row can be redrawn when the selection moves.
     */
    private var lastPos = 0

    var itemClick: ItemRecyclerviewClick? = null

    /**
     * Type 0 (picker) applies only to position 0 when isGradient is false; in gradient mode every
     * row is a plain swatch.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0 && !isGradient) {
            0
        } else {
            1
        }
    }

    var listItem: List<MyColor> = ArrayList()
    var listSelected: MutableList<Int> = ArrayList()

    var isGradient: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            0 -> {
                ViewHolderStart(LinearLayout(parent.context))
            }

            else -> {
                ViewHolder(LinearLayout(parent.context))
            }
        }
    }

    open class ViewHolder(view: LinearLayout) : RecyclerView.ViewHolder(view) {
        var colorView = CircleColorView(view.context)
        var margin = view.context.resources.getDimension(R.dimen._10sdp).toInt()
        /**
         * Five equal squares per row, e.g. screenWidth 1080 and margin 30 give (1080 - 360) / 5 =
         * 144 px.
         */
        var size = (Common.screenWidth - margin * 12) / 5

        init {
            val params = LinearLayout.LayoutParams(size, size)
            params.setMargins(0, 0, margin * 2, margin)
            view.addView(colorView, params)
        }

        /**
         * Color.parseColor throws IllegalArgumentException if start or end is not a parseable
         * colour string.
         */
        fun bind(color: MyColor, isSelect: Boolean, isGradient: Boolean) {
            colorView.isGradient = isGradient
            colorView.listColor = (
                mutableListOf(
                    Color.parseColor(color.start),
                    Color.parseColor(color.end)
                )
            )
            colorView.isSelectedColor = isSelect
            colorView.isCreateView = true
        }

    }

    class ViewHolderStart(view: LinearLayout) : ViewHolder(view) {
        init {
            // The inherited swatch is only hidden, and it is still bound, so the item at position
            // 0 needs parseable colours too.
            colorView.visibility = View.GONE
            val params = LinearLayout.LayoutParams(size, size)
            params.setMargins(0, 0, margin * 2, margin)
            val imgPicker = ImageView(view.context)
            imgPicker.setImageResource(com.lorbevel.alwaysondisplay.alwayson.display.amoled.R.drawable.img_select_color)
            view.addView(imgPicker, params)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = listItem[position]
        holder.bind(item, listSelected[position] == 1, isGradient)
        // The listener captures the position from bind time.
        holder.itemView.setOnClickListener {
            itemClick?.onClick(position)
        }
    }

    override fun getItemCount(): Int {
        return listItem.size
    }

    /**
     * An out-of-range pos such as -1 clears every flag, redraws only the previous row and resets
     * lastPos to 0.
     */
    fun setItemSelected(pos: Int) {
        listSelected.fill(0)

        if (pos in 0..<listSelected.size) {
            listSelected[pos] = 1
            notifyItemChanged(pos)
            notifyItemChanged(lastPos)
            lastPos = pos
        } else {
            notifyItemChanged(lastPos)
            lastPos = 0
        }


    }
}
