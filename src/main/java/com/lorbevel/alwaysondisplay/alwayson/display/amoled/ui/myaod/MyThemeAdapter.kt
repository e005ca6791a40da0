/*
 * Renders project preview images in fixed-size rounded cards and also holds the selection state
 * for MyThemeActivity. The activity sets listTheme (preview paths) and nameCategory (names at
 * matching indexes), then calls notifyDataSetChanged. listSelected holds selected preview paths:
 * in selection mode a tap toggles the tapped path and calls onMoreClick; otherwise onItemClick
 * receives the name and path. Each card's check icon shows whether its path is selected and is
 * visible only while isShowSelection is true.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.myaod

import android.graphics.Color
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.R
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.home.ItemCategoryClick
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.Common
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView

class MyThemeAdapter : RecyclerView.Adapter<MyThemeAdapter.ViewHolder>() {
    var itemClickListener: ItemCategoryClick? = null
    var listTheme: List<String> = listOf()
    var nameCategory: List<String> = listOf()
    var isShowSelection = false
    /**
     * Holds preview paths rather than positions, matched by string equality, so selections still
     * match after the list is reloaded.
     */
    var listSelected = mutableListOf<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // No XML layout; ViewHolder builds the card and its images in code inside this bare
        // LinearLayout.
        return ViewHolder(
            LinearLayout(
                parent.context
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(listTheme[position])
        holder.itemView.setOnClickListener {
            // With no listener set, taps do nothing at all, including selection toggling.
            itemClickListener?.let {
                if (isShowSelection) {
                    if (listSelected.contains(listTheme[position]))
                        listSelected.remove(listTheme[position])
                    else
                        listSelected.add(listTheme[position])
                    // Rebinding this row updates its check icon to the new state.
                    notifyItemChanged(position)
                    it.onMoreClick()
                } else it.onItemClick(nameCategory[position], listTheme[position])
            }
        }
        // Set on every bind because recycled holders still show the previous item's icon.
        if (listSelected.contains(listTheme[position]))
            holder.imgPremium.setImageResource(R.drawable.ic_select_all)
        else
            holder.imgPremium.setImageResource(R.drawable.ic_select_none)
        holder.imgPremium.visibility = if (isShowSelection) View.VISIBLE else View.GONE
    }

    override fun getItemCount(): Int {
        return listTheme.size
    }

    class ViewHolder(itemView: LinearLayout) : RecyclerView.ViewHolder(itemView) {
        private val cardView = MaterialCardView(itemView.context)
        val imgPremium = ImageView(itemView.context)
        private val imageMain = ImageView(itemView.context)

        /**
         * Pixel size of the sdp dimension; card size, spacing, radius and stroke are all derived
         * from it.
         */
        private var margin = itemView.context.resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt()
        /**
         * With screen width 1080 and margin 30: w = (1080 - 180) / 2 = 450 and h = 450 * 16 / 9 =
         * 800, a 9:16 card.
         */
        var w = ((Common.screenWidth - margin * 6) / 2f).toInt()
        var h = w * 16 / 9

        init {
            val imageParams = FrameLayout.LayoutParams(w, h)
            imageMain.scaleType = ImageView.ScaleType.CENTER_CROP
            cardView.addView(imageMain, imageParams)

            // The check icon is a square an eighth of the card width (56 for w = 450), pinned to
            // the top-right corner.
            val checkParams = FrameLayout.LayoutParams(w / 8, w / 8)
            checkParams.setMargins(0, margin, margin, 0)
            checkParams.gravity = Gravity.END
            imgPremium.setImageResource(R.drawable.ic_select_all)
            cardView.addView(imgPremium, checkParams)

            val cardParams = LinearLayout.LayoutParams(w, h)
            // Right and bottom margins of twice the base margin space out the columns and rows.
            cardParams.setMargins(0, 0, margin * 2, margin * 2)
            itemView.addView(cardView, cardParams)

            cardView.setCardBackgroundColor(Color.TRANSPARENT)
            // For margin 30 this gives a corner radius of 45 and a stroke width of 3.
            cardView.radius = margin * 1.5f
            cardView.strokeWidth = margin / 10
            cardView.strokeColor = ContextCompat.getColor(itemView.context, R.color.color_717171)

        }

        fun bind(item: String) {
            // Paths containing "assets", ignoring case, go to Glide as a Uri; other paths go to it
            // as plain strings.
            Glide.with(itemView.context).load(
                if (item.contains("assets", true)) Uri.parse(item)
                else item
            ).into(imageMain)
        }
    }
}
