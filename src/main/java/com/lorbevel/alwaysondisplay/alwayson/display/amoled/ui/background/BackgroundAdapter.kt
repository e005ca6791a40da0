/*
 * Shows background choices as square tiles in a grid and marks one tile as selected. Position 0 is
 * a text tile and every other position is a rounded image loaded with Glide. The views are built
 * in code, and their sizes come from one margin dimension and Common.screenWidth. The selected
 * index is kept in positionSelected, and setItemSelected redraws the old and new rows. Positions
 * in listItemPremium show a diamond badge, and taps are passed to itemClick with their position.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.background

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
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
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.Common
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.setSize
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView

class BackgroundAdapter : RecyclerView.Adapter<BackgroundAdapter.ViewHolder>() {
    /**
     * Builds its own views in init: a LinearLayout frame holding the image, plus a badge.
     * ViewHolderStart reuses these fields and hides them.
     */
    open class ViewHolder(view: RelativeLayout) : RecyclerView.ViewHolder(view) {
        val imgPremium: ImageView
        var img = RoundedImageView(view.context)
        var ll = LinearLayout(view.context)
        var margin: Int
        var size: Int
        var colorSelected = ContextCompat.getColor(itemView.context, R.color.color_green_light)
        var colorUnselect = ContextCompat.getColor(itemView.context, R.color.color_717171)

        init {
            imgPremium = ImageView(view.context).apply {
                setImageResource(R.drawable.ic_diamond)
            }
            margin = view.context.resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt()
            // Splits the screen width minus six margins into two equal squares. For example, width
            // 1080 and margin 30 give (1080 - 180) / 2 = 450 px.
            size = (Common.screenWidth - 6 * margin) / 2
            val lp = RelativeLayout.LayoutParams(size, size).apply {
                marginEnd = 2 * margin
                bottomMargin = 2 * margin
            }
            img.apply {
                // The radius is a tenth of the tile, so a 450 px tile gets 45 px corners.
                cornerRadius = size / 10f
                borderColor = colorSelected
                // With a zero border the image draws no selection ring itself; the frame's
                // background color shows the selection instead.
                borderWidth = 0f
            }
            view.addView(ll, lp)
            // The badge is 1.5 margins square and aligned to the parent's end. Its 3-margin end
            // inset puts it inside the tile, since the tile already has a 2-margin end margin.
            view.addView(imgPremium, RelativeLayout.LayoutParams(3 * margin / 2, 3 * margin / 2).apply {
                addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE)
                marginEnd = 3 * margin
                topMargin = margin
            })
            // This thin padding (3 px when margin is 30) leaves a ring of the frame's background
            // visible around the image.
            ll.setPadding(
                margin / 10, margin / 10, margin / 10, margin / 10
            )
            ll.background = GradientDrawable().apply {
                cornerRadius = size / 10f
            }
            ll.addView(img, LinearLayout.LayoutParams(-1, -1))
        }

        open fun bind(url: String, isSelect: Boolean) {
            Glide.with(itemView.context)
                .load(Uri.parse(url))
                .into(img)
            // A fresh drawable is set on every bind, so a recycled holder takes the current item's
            // selection color.
            ll.background = GradientDrawable().apply {
                setColor(if (isSelect) colorSelected else colorUnselect)
                cornerRadius = size / 10f
            }
        }
    }

    /**
     * Holder for the first tile. It hides the inherited image, frame and badge and adds a text
     * tile with the same size and margins.
     */
    class ViewHolderStart(view: RelativeLayout) : ViewHolder(view) {
        val tv = TextView(view.context).apply {
            setSize(20)
            typeface = ResourcesCompat.getFont(view.context, R.font.nunito_bold)
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            text = view.context.getString(R.string._disable)
            background = GradientDrawable().apply {
                setStroke(margin / 10, colorUnselect)
                cornerRadius = size / 10f
            }
        }

        init {
            val lp = RelativeLayout.LayoutParams(size, size).apply {
                marginEnd = 2 * margin
                bottomMargin = 2 * margin
            }
            img.visibility = View.GONE
            imgPremium.visibility = View.GONE
            ll.visibility = View.GONE
            view.addView(tv, lp)
        }

        /**
         * Ignores url; only the stroke color follows the selection.
         */
        override fun bind(url: String, isSelect: Boolean) {
            tv.background = GradientDrawable().apply {
                setStroke(
                    margin / 10,
                    if (isSelect) colorSelected else colorUnselect
                )
                cornerRadius = size / 10f
            }
        }
    }

    var listItem: List<String> = mutableListOf()
    var listItemPremium: MutableList<Int> = mutableListOf()
    /**
     * -1 means no tile is selected.
     */
    var positionSelected = -1
    var itemClick: ItemRecyclerviewClick? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == 0) {
            ViewHolderStart(RelativeLayout(parent.context))
        } else {
            ViewHolder(RelativeLayout(parent.context))
        }
    }


    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // The listener captures the position known at bind time.
        holder.itemView.setOnClickListener {
            itemClick?.onClick(position)
        }
        holder.bind(
            listItem[position],
            positionSelected == position
        )
        if (listItemPremium.contains(position)) {
            holder.imgPremium.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the badge's space in the layout.
            holder.imgPremium.visibility = View.INVISIBLE
        }
    }

    override fun getItemCount(): Int {
        return listItem.size
    }

    /**
     * Redraws the previously selected row and then the new one. Passing -1 clears the selection
     * without redrawing a second row.
     */
    fun setItemSelected(pos: Int) {
        if (positionSelected != -1) notifyItemChanged(positionSelected)
        positionSelected = pos
        if (pos != -1) {
            notifyItemChanged(positionSelected)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 gets type 0, which onCreateViewHolder turns into ViewHolderStart.
        return if (position == 0) 0 else 1
    }
}
