/*
 * Renders a vertical list of categories, each row built in code as a title, a count, an arrow and
 * a horizontal strip of theme previews. Each ViewHolder lays out its views once with a
 * ConstraintSet. bind then fills in the texts and gives the strip a new ThemeAdapter. That adapter
 * carries the category's themes, the shared click listener and the saved premium flags whose
 * category_name matches. The outer adapter holds listCategory, listCategorySave and itemClick,
 * which callers set before binding.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.home

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorbevel.alwaysondisplay.alwayson.display.amoled.R
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.data.model.Category
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.data.model.ItemCategorySave
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.setSize

import java.util.ArrayList

class CategoryAdapter() : RecyclerView.Adapter<CategoryAdapter.ViewHolder>() {
    class ViewHolder(itemView: ConstraintLayout) : RecyclerView.ViewHolder(itemView) {
        /**
         * Fixed ids let the ConstraintSet address the child views. They only need to be distinct
         * inside one row, so every holder reuses the same four.
         */
        private val idName = 111
        private val idCount = 112
        private val idMore = 113
        private val idRecyclerView = 114
        private val cts = ConstraintSet()
        private val tvName = TextView(itemView.context).apply {
            id = idName
            typeface = ResourcesCompat.getFont(context, R.font.nunito_bold)
            setTextColor(Color.WHITE)
            setSize(this, 16)
        }
        private val tvCount = TextView(itemView.context).apply {
            id = idCount
            typeface = ResourcesCompat.getFont(context, R.font.nunito_medium)
            setTextColor(Color.parseColor("#D6D6D6"))
            setSize(this, 14)
        }
        private val imgMore = ImageView(itemView.context).apply {
            id = idMore
            setImageResource(R.drawable.ic_next)
        }
        val recyclerView = RecyclerView(itemView.context).apply {
            id = idRecyclerView
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
        val constraintLayout = ConstraintLayout(itemView.context)
        /**
         * Base spacing in pixels, taken from the _10sdp dimension. The title's start margin and
         * the strip's padding both use twice this value, so they line up.
         */
        private var margin1 = itemView.context.resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt()


        init {
            itemView.addView(tvName)
            itemView.addView(tvCount)
            // Zero width and height make the arrow match-constraint, so its size comes from the 5%
            // percent width and the 1:1 ratio set below.
            itemView.addView(imgMore, 0, 0)
            // Width 0 lets the start and end constraints stretch the strip across the whole row.
            itemView.addView(
                recyclerView,
                ViewGroup.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
            // The padding indents the first preview to the title's start margin. Setting
            // clipToPadding to false lets scrolled previews still draw across the padding area.
            recyclerView.setPadding(margin1 * 2, 0, 0, 0)
            recyclerView.clipToPadding = false
            // Cloning after the views are added gives the set entries for all four ids before they
            // are connected.
            cts.clone(itemView)

            cts.connect(tvName.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, margin1)
            cts.connect(tvName.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, margin1 * 2)

            cts.connect(imgMore.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, margin1 * 2)
            // Tying both top and bottom to the title centres the arrow vertically on the title
            // line; tvCount uses the same pairing.
            cts.connect(imgMore.id, ConstraintSet.TOP, tvName.id, ConstraintSet.TOP)
            cts.connect(imgMore.id, ConstraintSet.BOTTOM, tvName.id, ConstraintSet.BOTTOM)
            cts.constrainPercentWidth(imgMore.id, 0.05f)
            cts.setDimensionRatio(imgMore.id, "1:1")

            cts.connect(tvCount.id, ConstraintSet.END, imgMore.id, ConstraintSet.START, margin1)
            cts.connect(tvCount.id, ConstraintSet.TOP, tvName.id, ConstraintSet.TOP)
            cts.connect(tvCount.id, ConstraintSet.BOTTOM, tvName.id, ConstraintSet.BOTTOM)

            cts.connect(recyclerView.id, ConstraintSet.TOP, tvName.id, ConstraintSet.BOTTOM, margin1)
            cts.connect(recyclerView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            cts.connect(recyclerView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            cts.connect(
                recyclerView.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                margin1
            )
            cts.applyTo(itemView)
            // INVISIBLE rather than GONE keeps the count and arrow in the layout, so their space
            // beside the title stays reserved.
            imgMore.visibility = View.INVISIBLE
            tvCount.visibility = View.INVISIBLE
        }

        fun bind(
            item: Category,
            itemClick: ItemCategoryClick?,
            listCategorySave: MutableList<ItemCategorySave>
        ) {
            tvName.text = covertName(item.name)
            tvCount.text = item.listTheme.size.toString()
            // A fresh ThemeAdapter is made on every bind, so no theme state carries over when a
            // row is recycled.
            recyclerView.adapter = ThemeAdapter().apply {
                nameCategory = item.name
                listTheme = item.listTheme
                itemClickListener = itemClick
                // Only the first save with a matching category_name is copied. With no match,
                // listItemTheme stays empty and no premium badges show.
                for (save in listCategorySave) {
                    if (save.category_name == item.name) {
                        listItemTheme = save.list_theme.toMutableList()
                        break
                    }
                }
            }
        }

        // Turns "some_category" into "Some Category"
        private fun covertName(str: String): String {
            // Empty pieces are kept. For example, "a__b" becomes "a  b", which splits into "a",
            // "", "b" and builds "A  B " with two inner spaces; trim only removes the trailing
            // space.
            var result = ""
            str.replace("_", " ").split(" ").toMutableList().forEach { i ->
                var item = i
                if (item.isNotEmpty()) {
                    item = item[0].uppercase().plus(item.substring(1))
                }
                result = result.plus(item).plus(" ")
            }
            return result.trim()
        }
    }

    var listCategory: MutableList<Category> = ArrayList()
    var listCategorySave: MutableList<ItemCategorySave> = ArrayList()
    var itemClick: ItemCategoryClick? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ConstraintLayout(parent.context))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Adapter positions map directly onto listCategory indices.
        holder.bind(listCategory[position], itemClick, listCategorySave)
    }

    override fun getItemCount(): Int {
        return listCategory.size
    }
}
