/*
 * Draws each font name as a centred white label in its own typeface inside a rounded outlined box,
 * with a diamond icon on premium positions. getItemCount follows listName while bind also indexes
 * listTypeface, so the host must supply lists of equal length, as FontActivity does. A click only
 * forwards the bound position to itemClick; the host then calls setItemSelected, which rebinds the
 * old and new rows so their outline colours swap. All row views are built in code.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.create

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.R
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.myinterface.ItemRecyclerviewClick
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.Common

class FontAdapter : RecyclerView.Adapter<FontAdapter.ViewHolder>() {
    /**
     * Positions that show the diamond icon; every bind checks membership with contains.
     */
    var listItemPremium: List<Int> = ArrayList()
    var itemClick: ItemRecyclerviewClick? = null
    var listName: List<String> = ArrayList()
    var listTypeface: List<Typeface> = ArrayList()
    /**
     * -1 means nothing is selected; setItemSelected never notifies a negative position.
     */
    private var positionSelected = -1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(RelativeLayout(parent.context))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(listName[position],listTypeface[position],positionSelected == position)
        // The position captured at bind time goes to itemClick; each bind replaces the previous
        // listener.
        holder.itemView.setOnClickListener {
            itemClick?.onClick(position)
        }
        
        if(listItemPremium.contains(position))
            holder.imgPremium.visibility = View.VISIBLE
        else
            holder.imgPremium.visibility = View.INVISIBLE
    }

    override fun getItemCount(): Int {
        return listName.size
    }

    /**
     * Only the previous and new rows are rebound, so only their outlines change; passing -1 clears
     * the highlight.
     */
    fun setItemSelected(pos : Int)
    {
        if(positionSelected >= 0)
            notifyItemChanged(positionSelected)
        positionSelected = pos
        if(positionSelected >= 0)
            notifyItemChanged(positionSelected)
    }

   open class ViewHolder(view: RelativeLayout) : RecyclerView.ViewHolder(view) {
        val colorSelected = ContextCompat.getColor(view.context,R.color.color_green_light)
        val colorUnselect = ContextCompat.getColor(view.context,R.color.color_717171)
        /**
         * One _10sdp dimension in pixels is the base unit for every size, stroke and offset in the
         * row.
         */
        val margin = view.context.resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt()
        val tv: TextView = TextView(view.context).apply {
            val drawable = GradientDrawable().apply {
                setStroke(margin / 10,colorUnselect)
                cornerRadius = margin * 2f
            }
            background = drawable
            gravity = android.view.Gravity.CENTER
            setTextColor(Color.WHITE)
        }

        /**
         * The box is screen width minus four margins wide and 2/9 of that tall; with screenWidth
         * 1080 and margin 30 it is 960 by 213.
         */
        val size = Common.screenWidth - 4 * margin
        val lp = RelativeLayout.LayoutParams(size,size * 2/9 ).apply {
            marginEnd = margin * 2
            bottomMargin = margin * 2
        }

        val imgPremium: ImageView = ImageView(view.context).apply {
            setImageResource(R.drawable.ic_diamond)
        }

        init {
            view.addView(tv,lp)
            // The icon is 1.5 margins square and aligned to the row's end, three margins in and
            // one down, so it sits at the box's top-right area.
            RelativeLayout.LayoutParams(margin * 3 / 2, margin * 3 / 2).apply {
                addRule(RelativeLayout.ALIGN_PARENT_END)
                marginEnd = margin * 3
                topMargin = margin
                view.addView(imgPremium,this)
            }
        }

        open fun bind(text: String,typeface: Typeface,isSelect : Boolean)
        {
            tv.text = text
            tv.typeface = typeface
            // Each bind builds a new outline: a stroke of margin/10 (3 px when margin is 30),
            // green when selected and grey otherwise, with a one-margin corner radius that
            // replaces the two-margin radius set at construction.
            val drawable = GradientDrawable()
            if(isSelect)
            {
                drawable.setStroke(margin / 10,colorSelected)
            }
            else
                drawable.setStroke(margin / 10,colorUnselect)
            drawable.cornerRadius = margin * 1f
            tv.background = drawable

        }


    }

}
