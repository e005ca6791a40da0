/*
 * Shows images loaded by Glide from URI strings in a list of fixed-size cells and marks one
 * selected cell with a green outline. count decides cell size when holders are created: 3 gives
 * cells one third of the usable screen width, and any other value uses ViewHolder2 with a fifth of
 * the screen width. Tapping a cell reports its position to itemClick and then moves the selection
 * inside the adapter. selectedItem is -1 until a cell is picked.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.create

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.R
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.myinterface.ItemRecyclerviewClick
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.Common
import com.bumptech.glide.Glide

class SickerAdapter : RecyclerView.Adapter<SickerAdapter.ViewHolder>() {
     /**
      * -1 means none; setItemSelected passes it unchanged to notifyItemChanged.
      */
     var selectedItem = -1
     var listItem: List<String> = ArrayList()

     /**
      * Read only in onCreateViewHolder, so changing it affects only holders created afterwards.
      */
     var count = 3

     var itemClick: ItemRecyclerviewClick? = null
     override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
          return if (count == 3) {
               ViewHolder(LinearLayout(parent.context))
          } else {
               ViewHolder2(LinearLayout(parent.context))
          }
     }

     override fun onBindViewHolder(holder: ViewHolder, position: Int) {
          holder.bind(listItem[position])
          // The listener is told first, then the highlight moves to the tapped cell.
          holder.itemView.setOnClickListener {
               itemClick?.onClick(position)
               setItemSelected(position)
          }
          // Unselected cells get a transparent 2 px stroke and the selected one a green stroke;
          // the radius is screenWidth/30, e.g. 36 for 1080.
          val drawable = GradientDrawable().apply {
               if (selectedItem != position) {
                    setStroke(2, Color.TRANSPARENT)
               } else {
                    setStroke(
                         2,
                         ResourcesCompat.getColor(
                              holder.itemView.context.resources, R.color.color_green_light, null
                         )
                    )
               }
               cornerRadius = Common.screenWidth / 30f
          }
          // This replaces the grey outline set in the holder's init, so after binding only the
          // selected cell shows a border.
          holder.img.background = drawable
     }

     fun setItemSelected(position: Int) {
          // The old and new positions are rebound so the outline moves from one to the other.
          notifyItemChanged(selectedItem)
          selectedItem = position
          notifyItemChanged(position)
     }

     override fun getItemCount(): Int {
          return listItem.size
     }

     open class ViewHolder(var view: LinearLayout) : RecyclerView.ViewHolder(view) {
          var parent = RelativeLayout(view.context)
          var img: ImageView = ImageView(view.context)
          private val margin = view.context.resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt()
          fun bind(url: String) {
               // The string is parsed as a Uri and Glide loads it into img asynchronously, tied to
               // the view's context.
               Glide.with(view.context).load(Uri.parse(url)).into(img)
          }

          init {
               // Three cells fit a row with six margins of spacing in total: (1080 - 6 * 30) / 3 =
               // 300 px per side.
               val size = (Common.screenWidth - 6 * margin) / 3
               val lpParent = LinearLayout.LayoutParams(size, size)
               view.addView(parent, lpParent)
               val lpImg = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
               )
               parent.addView(img, lpImg)
               // The padding keeps the image one margin inside its outlined background.
               img.setPadding(margin, margin, margin, margin)
               val drawable = GradientDrawable().apply {
                    setStroke(2, Color.parseColor("#717171"))
                    cornerRadius = Common.screenWidth / 30f
               }

               img.background = drawable
          }
     }

     /**
      * Runs after ViewHolder's init, shrinking the cell container that init sized to a fifth of
      * screen width, e.g. 216 px for 1080.
      */
     class ViewHolder2(view: LinearLayout) : ViewHolder(view) {
          init {
               parent.layoutParams.width = Common.screenWidth / 5
               parent.layoutParams.height = Common.screenWidth / 5
          }
     }
}
