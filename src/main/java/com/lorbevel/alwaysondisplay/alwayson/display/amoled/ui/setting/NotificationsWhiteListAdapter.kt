/*
 * Lists apps in a RecyclerView, each row showing its icon, label, package name and a selection
 * mark. Rows are built in code: a ConstraintSet places four views that have fixed ids. Selection
 * is kept as indices into listData. setUpListSelected turns package names into indices, and
 * getListPkgSelected turns them back, so listData must be set before either is called. Row clicks
 * pass the bound position to itemRecyclerviewClick, while setSelectedItem and selectAll change the
 * selection and refresh rows.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.setting

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.lorbevel.alwaysondisplay.alwayson.display.amoled.R
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.myinterface.ItemRecyclerviewClick
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.Common
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.setSize
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class NotificationsWhiteListAdapter : RecyclerView.Adapter<NotificationsWhiteListAdapter.ViewHolder>() {
    var listData: List<ApplicationInfo> = ArrayList()
    var itemRecyclerviewClick: ItemRecyclerviewClick? = null
    /**
     * Positions in listData, not package names, so any change to listData's order makes these
     * point at different apps.
     */
    private val listSelected: MutableList<Int> = ArrayList()
    /**
     * Last position passed to setSelectedItem, or -1 before any toggle.
     */
    private var lastPos = -1
    class ViewHolder(itemView: LinearLayout) : RecyclerView.ViewHolder(itemView) {
        var size: Float = 0f
        /**
         * One scaled unit that all spacing in the row is derived from.
         */
        var margin = itemView.context.resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt()
        /**
         * Fixed view ids that the ConstraintSet uses to refer to the child views. They only need
         * to be unique within this container.
         */
        private val idImgIcon = 1
        private val idName = 2
        private val idPkg = 3
        private val idImgSelect = 4
        val container: ConstraintLayout = ConstraintLayout(itemView.context)
        private val cts: ConstraintSet = ConstraintSet()
        private val imgIcon: ImageView=ImageView(itemView.context).apply {
            id= idImgIcon
        }
        val imgSelect: ImageView=ImageView(itemView.context).apply {
            id= idImgSelect
        }

        private val tvName: TextView= TextView(itemView.context).apply {
            id= idName
            setSize(14)
            typeface=ResourcesCompat.getFont(itemView.context, R.font.nunito_semi_bold)
            setTextColor(Color.BLACK)
        }

        private val tvPkg: TextView = TextView(itemView.context).apply {
            id= idPkg
            setSize(14)
            typeface=ResourcesCompat.getFont(itemView.context, R.font.nunito_medium)
            setTextColor(ContextCompat.getColor(itemView.context,R.color.color_8B8B8B))
            setLines(1)
            ellipsize= TextUtils.TruncateAt.END
        }

        init {
            // Views are added with zero size so that their constraints alone set their dimensions.
            // The clone below has to come after these calls, or the set would not know the views.
            container.addView(imgIcon,0,0)
            container.addView(imgSelect,0,0)
            container.addView(tvName, ConstraintLayout.LayoutParams(0,ConstraintLayout.LayoutParams.WRAP_CONTENT))
            container.addView(tvPkg, ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT))
            cts.clone(container)
            //imgIcon
            cts.setDimensionRatio(idImgIcon, "1:1")
            // Keeps the icon square at 80% of the row's height, centred vertically and one margin
            // from the start edge.
            cts.constrainPercentHeight(idImgIcon,0.8f)
            cts.connect(idImgIcon,ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START,margin)
            cts.connect(idImgIcon,ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            cts.connect(idImgIcon,ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

/////////////////name
            cts.connect(idName,ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, margin/2)
            cts.connect(idName,ConstraintSet.START, idImgIcon, ConstraintSet.END, margin)
            // The width of 0 given at addView lets the name stretch between the icon and the
            // selection mark. The package row copies these edges, so both texts line up.
            cts.connect(idName,ConstraintSet.END, idImgSelect, ConstraintSet.START, margin)
            cts.connect(idName,ConstraintSet.BOTTOM, idPkg, ConstraintSet.TOP)
/////////////////pkg
            cts.connect(idPkg,ConstraintSet.TOP,idName, ConstraintSet.BOTTOM)
            cts.connect(idPkg,ConstraintSet.START,idName, ConstraintSet.START)
            cts.connect(idPkg,ConstraintSet.END,idName, ConstraintSet.END)
            cts.connect(idPkg,ConstraintSet.BOTTOM,ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, margin*5/8)
///////////////imgSelect
            cts.setDimensionRatio(idImgSelect,"1:1")
            // A square at 40% of row height, centred on the name line and two margins from the end
            // edge.
            cts.constrainPercentHeight(idImgSelect,0.4f)
            cts.connect(idImgSelect,ConstraintSet.END,ConstraintSet.PARENT_ID, ConstraintSet.END,margin*2)
            cts.connect(idImgSelect,ConstraintSet.TOP,idName, ConstraintSet.TOP)
            cts.connect(idImgSelect,ConstraintSet.BOTTOM,idName, ConstraintSet.BOTTOM)

            cts.setVerticalChainStyle(idName, ConstraintSet.CHAIN_PACKED)
            cts.applyTo(container)
            // Each row spans Common.screenWidth and is followed by a gap of one margin.
            itemView.addView(container, LinearLayout.LayoutParams(Common.screenWidth,ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                setMargins(0,0,0,margin)
            })
        }

        /**
         * Resets the mark to unselected; onBindViewHolder then sets the real state. The icon is
         * requested at 200x200 to limit decode size.
         */
        fun bind(appInfo: ApplicationInfo){
            val packageManager = itemView.context.packageManager
            // getApplicationIcon throws NameNotFoundException if the package is no longer
            // installed; the placeholder is shown then.
            Glide.with(itemView.context).load(try { packageManager.getApplicationIcon(appInfo.packageName) } catch (e: PackageManager.NameNotFoundException) { null })
                .placeholder(R.drawable.img_placeholder_icon_app).apply(RequestOptions().override(200,200))
                .into(imgIcon)
            tvName.text = appInfo.loadLabel(packageManager)
            tvPkg.text = appInfo.packageName
            imgSelect.setImageResource(R.drawable.ic_select_none)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder{
        return ViewHolder(LinearLayout(parent.context))
    }

    /**
     * Marks every index whose package name appears in listPkgName. It only adds and never clears,
     * and each contains call scans the whole list.
     */
    fun setUpListSelected(listPkgName: List<String>){
        for (i in listData.indices){
            if (listPkgName.contains(listData[i].packageName)){
                listSelected.add(i)
            }
        }
    }

    /**
     * Returns names in listData order rather than the order they were selected, for example [0, 2]
     * selected gives the packages at 0 and then 2.
     */
    fun getListPkgSelected(): List<String> {
        val listPkgSelected = ArrayList<String>()
        for (i in listData.indices){
            if (listSelected.contains(i)){
                listPkgSelected.add(listData[i].packageName)
            }
        }
        return listPkgSelected
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(listData[position])
        // The listener captures the position at bind time, and the handler decides what a click
        // does.
        holder.itemView.setOnClickListener { itemRecyclerviewClick?.onClick(position)}
        if (listSelected.contains(position)){
            holder.imgSelect.setImageResource(R.drawable.ic_select_black)
        }else{
            holder.imgSelect.setImageResource(R.drawable.ic_select_none)
        }
    }

    override fun getItemCount(): Int = listData.size

    /**
     * Toggles pos, then redraws it and the previously toggled row. With lastPos at -1, the second
     * notify gets -1 on the first call.
     */
    fun setSelectedItem(pos: Int) {
        if (listSelected.contains(pos)){
            listSelected.remove(pos)
        }else{
            listSelected.add(pos)
        }
        notifyItemChanged(pos)
        notifyItemChanged(lastPos)
        lastPos=pos
    }

    fun selectAll(select:Boolean){
        listSelected.clear()
        if (select){
            // Adds every index from 0 to size minus 1, then redraws all rows because every mark
            // may change.
            listSelected.addAll(0 until listData.size)
        }
        notifyDataSetChanged()
    }
}
