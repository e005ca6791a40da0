/*
 * Shows a list of ItemBase previews, each drawn by a StickerView inside a rounded, bordered square
 * tile, with position 0 kept for a text-only tile built by ViewHolderStart. getItemViewType drives
 * onCreateViewHolder's choice of holder class. onBindViewHolder passes each item and whether it is
 * selected to bind, which sets the border colour. setItemSelected rebinds the old and new
 * positions so the highlight moves, taps are forwarded to itemClick as a position, and positions
 * listed in listItemPremium show a diamond icon.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base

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
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.R
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.myinterface.ItemRecyclerviewClick
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.ItemBase
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.ItemBattery
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.ItemCalender
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.ItemClockText
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.ItemWatchface
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.customview.StickerView
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.Common
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.setSize

class BaseItemAdapter : RecyclerView.Adapter<BaseItemAdapter.ViewHolder>() {
    var itemClick: ItemRecyclerviewClick? = null
    /**
     * Index of the highlighted tile. It starts at 0, so the first tile is drawn as selected until
     * setItemSelected is called.
     */
    private var selectedItem = 0
    var listItem: List<ItemBase> = mutableListOf()
    /**
     * Holds adapter positions, not item ids, and is checked with a linear `in` lookup on every
     * bind.
     */
    var listItemPremium: MutableList<Int> = mutableListOf()



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            0 -> {
                // Holders are not inflated from XML: each gets a bare LinearLayout that the
                // holder's init fills with its views.
                ViewHolderStart(LinearLayout(parent.context))
            }
            else -> {
                ViewHolder(LinearLayout(parent.context))
            }
        }

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.bind(listItem[position], selectedItem == position)
        // The listener captures the position from this bind and is replaced on every bind, so a
        // recycled view reports the position it was last bound to.
        holder.itemView.setOnClickListener {
            itemClick?.onClick(position)
        }
        // This runs for position 0 as well, so the icon that ViewHolderStart hides in init is
        // shown again if 0 is in listItemPremium.
        if (position in listItemPremium) {
            holder.imgPremium.visibility = View.VISIBLE
        } else {
            holder.imgPremium.visibility = View.INVISIBLE
        }
    }

    /**
     * The old index is notified before it is overwritten, so both the previously and newly
     * selected tiles rebind with the right border. The same index passed twice is simply notified
     * twice.
     */
    fun setItemSelected(position: Int) {
        // update old position to reset
        notifyItemChanged(selectedItem)

        // update item at this position
        selectedItem = position
        notifyItemChanged(position)
    }


    override fun getItemCount() = listItem.size

    override fun getItemViewType(position: Int): Int {
        // Only the first position gets type 0 and so the ViewHolderStart text tile.
        if (position == 0) return 0
        return 1
    }

    open class ViewHolder(var view: LinearLayout) : RecyclerView.ViewHolder(view) {
        var parent = RelativeLayout(view.context)
        var stickerView = StickerView(view.context).apply {
            isReloadView = false
            isDrawBackground = false
        }
        val imgPremium = ImageView(view.context).apply {
            setImageResource(R.drawable.ic_diamond)
        }
        /**
         * Base spacing unit for the tile. Its float dimension is truncated to whole pixels.
         */
        private val margin = view.context.resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt()
        val lp = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        ).apply {
            // The end and bottom gaps of two margins separate neighbouring tiles. The same lp
            // object is reused for ViewHolderStart's text view.
            marginEnd = margin * 2
            bottomMargin = margin * 2
        }

        init {
            // Tiles are square at half the screen width minus one margin. For example, width 1080
            // and margin 30 give 510 by 510, so two fit side by side.
            val width = Common.screenWidth / 2 - margin
            val lpParent = LinearLayout.LayoutParams(width, width)

            view.addView(parent, lpParent)
            parent.addView(stickerView, lp)
            parent.addView(
                imgPremium,
                RelativeLayout.LayoutParams(margin * 3 / 2, margin * 3 / 2).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_END)
                    marginEnd=margin*3
                    topMargin= margin
                }
            )

            // This grey border only shows until bind replaces it with a selection-aware drawable.
            stickerView.apply {
                // border drawable for background child view
                val gd = GradientDrawable().apply {
                    // set border stroke color and size
                    setStroke(2, Color.parseColor("#717171"))
                    cornerRadius = Common.screenWidth / 20f
                }
                background = gd
            }
        }

        open fun bind(itemBase: ItemBase, isSelect: Boolean) {

            // Fraction of the sticker width that the item occupies, chosen by its subclass.
            // Unknown subclasses get 5/6.
            var widthPercent = when (itemBase) {
                is ItemWatchface -> {
                    5f / 6
                }
                is ItemClockText -> {
                    0.5f
                }
                is ItemCalender -> {
                    0.7f
                }
                is ItemBattery -> {
                    0.5f
                }
                else -> {
                    5f / 6
                }
            }
            // Overrides for narrower or wider styles: battery styles 1 to 3 drop to a third, and
            // clock text style 2 widens to 0.9.
            if (itemBase is ItemBattery) {
                if (itemBase.batteryStyle == 1 || itemBase.batteryStyle == 2 || itemBase.batteryStyle==3) {
                    widthPercent = 0.33f
                }
            } else if (itemBase is ItemClockText) {
                if (itemBase.styleText == 2) {
                    widthPercent = 0.9f
                }

            }

            // Clearing first keeps exactly one item per StickerView, so a recycled holder never
            // still draws the previous preview.
            stickerView.listItem.clear()
            stickerView.listItem.add(
                itemBase.apply {
                    isCenter = true
                    isCenterHeight = true
                    this.widthPercent = widthPercent
                }
            )


            stickerView.apply {
                // border drawable for background child view
                val gd = GradientDrawable().apply {

                    // A new drawable is built on every bind: grey when unselected, light green
                    // when selected.
                    if (!isSelect) {
                        // set border stroke color and size
                        setStroke(2, ContextCompat.getColor(view.context, R.color.color_717171))
                    } else {
                        setStroke(2, ContextCompat.getColor(view.context, R.color.color_green_light))

                    }

                    cornerRadius = Common.screenWidth / 20f
                }
                background = gd
            }
        }


    }

    /**
     * Holder for position 0. It hides the StickerView and puts a centred TextView showing
     * R.string._disable in the same spot.
     */
    class ViewHolderStart(view: LinearLayout) : ViewHolder(view) {
        private val tv = TextView(view.context).apply {
            text = view.context.getString(R.string._disable)
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            setSize(20)
            typeface = ResourcesCompat.getFont(
                view.context,
                R.font.nunito_bold
            )

            val gd = GradientDrawable().apply {
                setStroke(2, ContextCompat.getColor(view.context, R.color.color_717171))
                cornerRadius = Common.screenWidth / 20f
            }

            background = gd
        }

        init {
            stickerView.visibility = View.INVISIBLE
            // The TextView gets the same lp as stickerView, so it has identical margins and fills
            // the tile the same way.
            parent.addView(tv, lp)
            imgPremium.visibility = View.INVISIBLE
        }

        /**
         * The item is ignored here; only the border colour follows the selected state.
         */
        override fun bind(itemBase: ItemBase, isSelect: Boolean) {

            tv.apply {
                val gd = GradientDrawable().apply {

                    if (!isSelect) {
                        // set border stroke color and size
                        setStroke(2, ContextCompat.getColor(view.context, R.color.color_717171))
                    } else {
                        setStroke(2, ContextCompat.getColor(view.context, R.color.color_green_light))

                    }

                    cornerRadius = Common.screenWidth / 20f
                }
                background = gd
            }
        }

    }
}
