/*
 * Builds grid tiles for background thumbnails entirely in code, with no layout files. Position 0
 * gets a ViewHolderStart tile that shows a text label instead of an image, and every other
 * position loads its URL with Glide. setItemSelected keeps a single selected position and
 * refreshes both the old and the new tile, so that bind can recolour them. Clicks pass the bound
 * position to itemClick. Assigning listItem or listItemPremium does not refresh any rows here.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.background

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

class WallpaperAdapter : RecyclerView.Adapter<WallpaperAdapter.ViewHolder>() {
    var listItem = mutableListOf<String>()
    var itemClick: ItemRecyclerviewClick? = null
    /**
     * Holds positions rather than URLs; each bind checks it with contains to show or hide the
     * diamond icon.
     */
    var listItemPremium = mutableListOf<Int>()

    /**
     * -1 means no tile is selected.
     */
    private var positionSelected = -1

    companion object {
        const val TYPE_START = 0
        const val TYPE_ITEM = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            TYPE_START -> ViewHolderStart(RelativeLayout(parent.context))
            else -> ViewHolder(RelativeLayout(parent.context))
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The listener is set again on every bind, so it reports the position from the most recent
        // bind.
        holder.itemView.setOnClickListener {
            itemClick?.onClick(position)
        }
        holder.bind(listItem[position], positionSelected == position)

        // For position 0 this replaces the GONE that ViewHolderStart sets, but the icon stays
        // hidden unless 0 is in the list.
        if (listItemPremium.contains(position))
            holder.imgPremium.visibility = View.VISIBLE
        else
            holder.imgPremium.visibility = View.INVISIBLE
    }

    override fun getItemCount(): Int {
        return listItem.size
    }

    fun setItemSelected(pos: Int) {
        // The old tile is refreshed first to drop its highlight. For example, with 2 selected,
        // setItemSelected(5) refreshes rows 2 and 5, while setItemSelected(-1) only clears row 2.
        if (positionSelected != -1) notifyItemChanged(positionSelected)
        positionSelected = pos
        if (positionSelected != -1) notifyItemChanged(positionSelected)
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) TYPE_START else TYPE_ITEM
    }

    open class ViewHolder(view: RelativeLayout) : RecyclerView.ViewHolder(view) {

        var img = RoundedImageView(view.context)
        var ll = LinearLayout(view.context)

        var margin: Int
        var colorSelected = ContextCompat.getColor(itemView.context, R.color.color_green_light)
        var colorUnselect = ContextCompat.getColor(itemView.context, R.color.color_717171)
        var size: Int

        val imgPremium = ImageView(view.context).apply { setImageResource(R.drawable.ic_diamond) }

        init {

            // Worked example: with a screen width of 1080 and a margin of 30, size is (1080-180)/2
            // = 450 and the tile height is 450*266/150 = 798.
            margin =
                view.context.resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt()
            // Two columns separated by the margins
            size = (Common.screenWidth - margin * 6) / 2

            val lm =
                RelativeLayout.LayoutParams(size, size * 266 / 150)
            lm.marginEnd = margin * 2
            lm.bottomMargin = margin * 2

            img.cornerRadius = size / 10F
            img.borderColor = colorSelected
            // A border width of 0 turns off the image's own border; selection is shown through the
            // ll background instead.
            img.borderWidth = 0f

            view.addView(ll, lm)

            // The diamond icon is 1.5 margins square and pinned to the top end corner. Its end
            // inset of 3 margins places it inside the tile, which already has 2 margins of end
            // spacing.
            val lm1 = RelativeLayout.LayoutParams(margin * 3 / 2, margin * 3 / 2)
            lm1.addRule(RelativeLayout.ALIGN_PARENT_END)
            lm1.marginEnd = margin * 3

            lm1.topMargin = margin * 1

            view.addView(imgPremium, lm1)

            // This padding, 3 px when the margin is 30, lets the ll background show as a thin
            // frame around the image, and bind colours that frame.
            val padding = margin / 10
            ll.setPadding(padding, padding, padding, padding)

            val gd = GradientDrawable()

            // A radius of one tenth of size, for example 45 for a size of 450, matches the image's
            // corner radius.
            gd.cornerRadius = size / 10F
            ll.background = gd

            ll.addView(
                img,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            )
        }

        open fun bind(url: String, isSelect: Boolean) {
            // ViewHolderStart overrides this method, so the empty URL at position 0 is never
            // loaded.
            Glide.with(itemView.context).load(Uri.parse(url)).into(img)
            val gd = GradientDrawable()
            // A new drawable is built on each bind, so a recycled holder picks up the current
            // selection colour.
            gd.setColor(if (isSelect) colorSelected else colorUnselect)
            gd.cornerRadius = size / 10F
            ll.background = gd
        }
    }

    class ViewHolderStart(view: RelativeLayout) : ViewHolder(view) {
        private val tv: TextView

        init {
            val margin =
                view.context.resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt()
            // Uses the same formula as the parent class, so the text tile matches the size of the
            // image tiles.
            val size = (Common.screenWidth - margin * 6) / 2

            val lm =
                RelativeLayout.LayoutParams(size, size * 266 / 150)
            lm.marginEnd = margin * 2
            lm.bottomMargin = margin * 2

            // Hides the image path set up by the parent, which is the image, the diamond and their
            // frame, so only the text tile remains visible.
            img.visibility = View.GONE
            imgPremium.visibility = View.GONE

            tv = TextView(view.context).apply {
                setSize(20)
                typeface = ResourcesCompat.getFont(view.context, R.font.nunito_bold)
                setTextColor(Color.WHITE)
                gravity = Gravity.CENTER
                text = context.getString(R.string._disable)
                val gd = GradientDrawable()
                // The stroke is one tenth of a margin wide and starts in the unselected colour
                // until the first bind.
                gd.setStroke(
                    margin / 10, colorUnselect
                )
                gd.cornerRadius = size / 10F
                background = gd
            }

            ll.visibility = View.GONE

            view.addView(tv, lm)
        }

        /**
         * The URL is ignored here; selection only changes the stroke colour of the text tile.
         */
        override fun bind(url: String, isSelect: Boolean) {
            val gd = GradientDrawable()
            gd.setStroke(
                margin / 10, if (isSelect) colorSelected else colorUnselect
            )
            gd.cornerRadius = size / 10F
            tv.background = gd
        }
    }

}
