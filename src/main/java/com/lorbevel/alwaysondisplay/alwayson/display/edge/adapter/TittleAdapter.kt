/*
 * Shows strings as rounded text chips and highlights one selected chip green, with the rest dark
 * grey. pos tracks the selection and starts at -1, meaning none. setItemSelected rebinds the old
 * and new chips only when their index is inside the list. getCurrentItem returns the selected
 * string, or an empty string when pos is -1. A tap only reports the position through itemClick.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.edge.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.myinterface.ItemRecyclerviewClick
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.Common
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.setSize
import com.intuit.sdp.R

class TittleAdapter : RecyclerView.Adapter<TittleAdapter.ViewHolder>() {
    var itemClick: ItemRecyclerviewClick? = null
    var listTittle: MutableList<String> = ArrayList()
    private var pos = -1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LinearLayout(parent.context))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(listTittle[position])
        holder.itemView.setOnClickListener {
            itemClick?.onClick(position)
        }
        var gradientDrawable=GradientDrawable()
        gradientDrawable.setColor(if(position==pos)Color.parseColor("#50FF76") else Color.parseColor("#2C2C2C"))
        // The corner radius is 2% of the screen width, so a width of 1080 pixels gives 21.6
        // pixels.
        gradientDrawable.cornerRadius=Common.screenWidth*2/ 100f
        holder.tv.background=gradientDrawable
    }

    override fun getItemCount(): Int {
        return listTittle.size
    }
    fun setItemSelected(position: Int) {
        // This check skips the notify call when nothing was selected before or the old index has
        // fallen outside a list that has shrunk.
        if(pos>=0&&pos<listTittle.size) {
            notifyItemChanged(pos)
        }
        pos = position
        if(pos>=0&&pos<listTittle.size) {
            notifyItemChanged(pos)
        }
    }
    fun getCurrentItem():String{
       return if(pos==-1) ""
        else listTittle[pos]
    }
    class ViewHolder(view: LinearLayout) : RecyclerView.ViewHolder(view) {
        private val margin = view.context.resources.getDimension(R.dimen._10sdp).toInt()
        val tv = TextView(view.context).apply {
            setSize(12)
            typeface = ResourcesCompat.getFont(view.context, com.lorbevel.alwaysondisplay.alwayson.display.amoled.R.font.nunito_regular)
            setTextColor(Color.parseColor("#565656"))
            setPadding(margin, margin / 2, margin, margin / 2)
        }

        init {
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Half a margin on each side of every chip adds up to one full margin between
            // neighboring chips.
            layoutParams.marginEnd = margin/2
            layoutParams.marginStart = margin/2
            view.addView(tv, layoutParams)
        }

        fun bind(string: String) {
            tv.text = string
        }
    }
}
