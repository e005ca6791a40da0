/*
 * Renders each ItemBase as a square-cornered preview card in a RecyclerView. Row 0 uses
 * ViewHolderStart, a plain "Disable" label. Every other row draws its item centered inside a
 * StickerView. A green border marks the selected row, and a diamond icon marks any position listed
 * in listItemPremium. Taps report the row position through itemClick. setItemSelected notifies
 * both the old and the new row so that their borders are redrawn.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.create

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.myinterface.ItemRecyclerviewClick
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.ItemBase
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.ItemCalenderText
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.customview.StickerView
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.Common
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.setSize
import com.intuit.sdp.R

class DateStyleAdapter : RecyclerView.Adapter<DateStyleAdapter.ViewHolder>() {
    var itemClick: ItemRecyclerviewClick? = null
    /**
     * Starts at 0, so the Disable row is outlined until setItemSelected is called.
     */
    var selectedItem = 0
    var listItem: List<ItemBase> = emptyList()
    var listItemPremium: List<Int> = emptyList()

    open class ViewHolder(var view: LinearLayout) : RecyclerView.ViewHolder(view) {
        var parent = RelativeLayout(view.context)
        var stickerView = StickerView(view.context).apply {
            isReloadView = false
            isDrawBackground = false
        }
        // margin is the base unit for the padding, the icon size and the icon offsets below.
        private val margin = view.context.resources.getDimension(R.dimen._10sdp).toInt()
        val imgPremium = ImageView(view.context).apply {
            setImageResource(com.lorbevel.alwaysondisplay.alwayson.display.amoled.R.drawable.ic_diamond)
        }
        // Cards are four margins narrower than the screen, and their height is 4/9 of that width:
        // with a 1080 px screen and a 30 px margin, the size is 960 and the height is 426.
        val size = Common.screenWidth - margin * 4
        val lp: RelativeLayout.LayoutParams
        init {
            view.addView(parent, LinearLayout.LayoutParams(size, size * 4/9))


            lp = RelativeLayout.LayoutParams(-1, -1)
            parent.setPadding(margin, margin, margin, margin)
            parent.addView(stickerView, lp)

            // The premium icon is 1.5 margins square and pinned to the top-end corner, three
            // margins in from the end (45 px at a 30 px margin).
            parent.addView(imgPremium, RelativeLayout.LayoutParams(margin*3/2, margin*3/2).apply {
                addRule(RelativeLayout.ALIGN_PARENT_END)
                marginEnd = margin * 3
                topMargin = margin
            })

            stickerView.background = GradientDrawable().apply {
                setStroke(2, Color.parseColor("#717171"))
                cornerRadius = Common.screenWidth / 20f
            }
        }

        open fun bind(itemBase: ItemBase, isSelect: Boolean) {
            // An ItemCalenderText with styleDay 0 is drawn at 80% of the card width; every other
            // item is drawn at 40%.
            val wid = if(itemBase is ItemCalenderText && itemBase.styleDay == 0) 0.8f else 0.4f
            // The sticker holds only this item. The centering flags and width are written onto the
            // list's own object, so the activity's listTotal entries carry them too.
            stickerView.listItem.apply {
                clear()
                add(itemBase.apply {
                    isCenter = true
                    isCenterHeight = true
                    widthPercent = wid
                })
            }
            // The background is rebuilt on every bind, so a recycled card cannot keep a stale
            // border: gray when unselected, light green when selected.
            stickerView.background = GradientDrawable().apply {
                if(!isSelect)
                    setStroke(2, ContextCompat.getColor(view.context, com.lorbevel.alwaysondisplay.alwayson.display.amoled.R.color.color_717171))
                else
                    setStroke(2, ContextCompat.getColor(view.context, com.lorbevel.alwaysondisplay.alwayson.display.amoled.R.color.color_green_light))
                cornerRadius = Common.screenWidth / 20f
            }
        }
    }

    /**
     * The first row hides the sticker and the icon with INVISIBLE, which keeps the card's size,
     * and lays the label over them with the same full-size params.
     */
    class ViewHolderStart(view: LinearLayout) : ViewHolder(view) {
        val tv = TextView(view.context).apply {
            text = "Disable"
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            setSize(20)
            typeface = ResourcesCompat.getFont(view.context, com.lorbevel.alwaysondisplay.alwayson.display.amoled.R.font.nunito_bold)
            background = GradientDrawable().apply {
                setStroke(2, ContextCompat.getColor(view.context, com.lorbevel.alwaysondisplay.alwayson.display.amoled.R.color.color_717171))
                cornerRadius = Common.screenWidth / 20f
            }
        }

        init {
            stickerView.visibility = View.INVISIBLE
            imgPremium.visibility = View.INVISIBLE
            parent.addView(tv, lp)
        }

        /**
         * The item itself is ignored here; only the label's border changes with the selection.
         */
        override fun bind(itemBase: ItemBase, isSelect: Boolean) {
            tv.background = GradientDrawable().apply {
                if(!isSelect)
                    setStroke(2, ContextCompat.getColor(view.context, com.lorbevel.alwaysondisplay.alwayson.display.amoled.R.color.color_717171))
                else
                    setStroke(2, ContextCompat.getColor(view.context, com.lorbevel.alwaysondisplay.alwayson.display.amoled.R.color.color_green_light))
                cornerRadius = Common.screenWidth / 20f
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // viewType 0 is produced only for position 0, so only the first row gets the Disable
        // holder.
        return if (viewType == 0)
            ViewHolderStart(LinearLayout(parent.context))
        else
            ViewHolder(LinearLayout(parent.context))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(listItem[position], selectedItem == position)
        // The listener reports the position as it was when the row was bound.
        holder.itemView.setOnClickListener {
            itemClick?.onClick(position)
        }
        // Premium status is looked up by row index, not by item. The icon is set both ways because
        // holders are reused.
        if (listItemPremium.contains(position)) {
            holder.imgPremium.visibility = View.VISIBLE
        } else {
            holder.imgPremium.visibility = View.INVISIBLE
        }
    }


    /**
     * The old row is notified before selectedItem changes, but rebinding happens later, so that
     * row redraws unselected while the new position redraws selected. Passing the current position
     * just refreshes it.
     */
    fun setItemSelected(position: Int) {
        notifyItemChanged(selectedItem)
        selectedItem = position
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int {
        return listItem.size
    }

    override fun getItemViewType(position: Int): Int {
        return if(position == 0) 0 else 1
    }
}
