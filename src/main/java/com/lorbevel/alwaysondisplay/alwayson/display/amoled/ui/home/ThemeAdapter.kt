/*
 * Shows one category's themes as a horizontal row of portrait cards, loading each preview with
 * Glide and marking premium entries with a diamond badge. Each ViewHolder builds its card once, at
 * a size derived from the screen width. onBindViewHolder loads the image and wires the click to
 * itemClickListener with nameCategory and the theme string. It shows the badge when listItemTheme
 * marks that position as premium.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.home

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

import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.itemsave.ItemTheme
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.Common
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.intuit.sdp.R

import java.util.ArrayList

class ThemeAdapter : RecyclerView.Adapter<ThemeAdapter.ViewHolder>() {
    class ViewHolder(itemView: LinearLayout) : RecyclerView.ViewHolder(itemView) {
        private val cardView = MaterialCardView(itemView.context)
        val imgPremium = ImageView(itemView.context)
        private val imageMain = ImageView(itemView.context)
        private var margin1 = itemView.context.resources.getDimension(R.dimen._10sdp).toInt()
        /**
         * Card width fits about two and a half cards per screen. With a screenWidth of 1080, w =
         * 1020 / 2.5 = 408, and h = 408 * 16 / 9 = 725 after integer division, giving a 9:16 card.
         */
        var w = ((Common.screenWidth - 60) / 2.5f).toInt()
        var h = (w * 16) / 9

        init {
            val cardParam = FrameLayout.LayoutParams(w, h)
            cardView.addView(imageMain, cardParam)

            // The badge is a square one sixth of the card width (68 px for the 408 px example),
            // pinned to the top end.
            val imgParam = FrameLayout.LayoutParams(w / 6, w / 6)
            imgParam.setMargins(0, margin1, margin1, 0)
            imgParam.gravity = Gravity.END
            // R in this file is the sdp library's class, so app drawables and colours are named by
            // their full package.
            imgPremium.setImageResource(com.lorbevel.alwaysondisplay.alwayson.display.amoled.R.drawable.ic_diamond)
            cardView.addView(imgPremium, imgParam)

            val linearParam = LinearLayout.LayoutParams(w, h)
            linearParam.marginEnd = (margin1 * 1.5).toInt()
            itemView.addView(cardView, linearParam)
            cardView.setCardBackgroundColor(Color.TRANSPARENT)
            cardView.radius = margin1 * 1.5f
            // This is integer division, so a margin1 under 10 px gives a stroke width of 0.
            cardView.setStrokeWidth(margin1 / 10)
            cardView.setStrokeColor(
                ContextCompat.getColor(
                    itemView.context,
                    com.lorbevel.alwaysondisplay.alwayson.display.amoled.R.color.color_717171
                )
            )
        }

        fun bind(item: String) {
            // The badge is hidden on every bind because holders are recycled; onBindViewHolder
            // shows it again only for premium positions.
            imgPremium.visibility = View.INVISIBLE
            // Strings containing "assets", in any case, are loaded as a parsed Uri; all others go
            // to Glide as plain string models.
            Glide.with(itemView.context).load(if (item.contains("assets", true)) Uri.parse(item) else item).into(imageMain)
        }
    }

    var itemClickListener: ItemCategoryClick? = null
    var listTheme: List<String> = ArrayList()
    var nameCategory = ""

    var listItemTheme: MutableList<ItemTheme> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LinearLayout(parent.context))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(listTheme[position])
        holder.itemView.setOnClickListener {
            // Reports the category name and the theme string at the position captured when this
            // holder was bound.
            itemClickListener?.onItemClick(nameCategory, listTheme[position])
        }

        // The loop amounts to one check: the position lies within listItemTheme and that entry is
        // premium. Positions past its end keep the badge hidden.
        for (i in 0 until listItemTheme.size) {
            if (listItemTheme[i].isPremium && i == position) {
                holder.imgPremium.visibility = View.VISIBLE
                break
            }
        }
    }

    override fun getItemCount(): Int {
        return listTheme.size
    }
}
