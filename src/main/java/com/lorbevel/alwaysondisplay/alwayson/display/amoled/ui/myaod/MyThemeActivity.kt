/*
 * Shows saved projects as a two-column grid of preview images and lets the user apply, edit or
 * delete them. loadData builds a preview path from each name that Common.getListSaved returns and
 * hands the paths and names to MyThemeAdapter; it runs on every resume and after a delete. A tap
 * outside selection mode opens an EditDialog whose callback either records the project's
 * config.json as the current template or starts CreateActivity with its contents. The select
 * button flips isSelectAll, which is copied into the adapter's selection mode; the delete button
 * shows only while that mode is on and something is selected.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.myaod

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.transition.TransitionManager
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.GridLayoutManager
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.R
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.databinding.ActivityMyThemeBinding
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.BaseActivity
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.create.CreateActivity
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.dialog.EditDialog
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.home.ItemCategoryClick
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.Common
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.FileUtil
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.MySharedPref
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.setSize
import java.io.File

class MyThemeActivity : BaseActivity() {
    private lateinit var binding: ActivityMyThemeBinding
    /**
     * True while selection mode is on; it is copied into the adapter's isShowSelection and gates
     * the delete button.
     */
    var isSelectAll = false
    /**
     * Receives adapter taps: onItemClick outside selection mode, and onMoreClick after a tap adds
     * or removes an entry in listSelected.
     */
    private val itemCategoryClick = object : ItemCategoryClick {
        override fun onItemClick(nameCategory: String, nameItem: String) {
            val dialog = EditDialog(this@MyThemeActivity)
            // A transparent window background lets only the dialog's own layout draw.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setUrl(nameItem)
            dialog.setCallback(object : ApplyThemeCallback {
                override fun onApply() {
                    // Stores the project's config path, e.g. "<store>/SavedProject/A/preview.jpg"
                    // becomes "<store>/SavedProject/A/config.json".
                    MySharedPref.updateCurrentTemplatePath(
                        this@MyThemeActivity,
                        nameItem.replace("preview.jpg", "config.json")
                    )
                }

                override fun onEdit() {
                    val intent = Intent(this@MyThemeActivity, CreateActivity::class.java)
                    // "item" carries the text of config.json, read from storage, rather than its
                    // path.
                    intent.putExtra(
                        "item",
                        Common.readStringInStorage(
                            nameItem.replace(
                                "preview.jpg",
                                "config.json"
                            )
                        )
                    )
                    // Passes the project folder, e.g. "<store>/SavedProject/A", so CreateActivity
                    // knows where the edited project lives.
                    intent.putExtra(
                        "path_file_edit",
                        nameItem.replace("/preview.jpg", "")
                    )
                    startActivity(intent)
                }

            })
            dialog.show()
        }

        override fun onMoreClick() {
            // Runs after each selection toggle so the delete button appears when the first entry
            // is selected and hides when the last one is removed.
            binding.btnDelete.visibility =
                if (isSelectAll && (binding.recyclerView.adapter as MyThemeAdapter).listSelected.size > 0) View.VISIBLE else View.GONE
        }
    }

    override fun binding() {
        binding = ActivityMyThemeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun setSize() {
        binding.tvMyAod.setSize(20)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        // binding is read right after this call, so binding() must already have run, or the
        // lateinit access throws.
        super.onCreate(savedInstanceState)

        binding.recyclerView.layoutManager =
            GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false)

        // The adapter starts empty; onResume fills it through loadData.
        val myAdapter = MyThemeAdapter()
        myAdapter.itemClickListener = itemCategoryClick
        binding.recyclerView.adapter = myAdapter

        binding.imgSelectAll.setOnClickListener {
            isSelectAll = !isSelectAll

            binding.imgSelectAll.setImageResource(
                if (isSelectAll) R.drawable.ic_select_all else R.drawable.ic_select_none
            )
            (binding.recyclerView.adapter as MyThemeAdapter).isShowSelection = isSelectAll
            // Read before the refresh so the button state reflects entries selected earlier, which
            // stay in the list across toggles.
            val listSelected = (binding.recyclerView.adapter as MyThemeAdapter).listSelected
            (binding.recyclerView.adapter as MyThemeAdapter).notifyDataSetChanged()

            // Animates the delete button's visibility change made just below.
            TransitionManager.beginDelayedTransition(binding.root)

            binding.btnDelete.visibility =
                if (isSelectAll && listSelected.size > 0) View.VISIBLE else View.GONE
        }

        binding.btnDelete.setOnClickListener {
            // Each selected entry is a preview image; its parent folder is the saved project
            val listSelected =
                (binding.recyclerView.adapter as MyThemeAdapter).listSelected.map { it.replace("/preview.jpg", "") }
            // Each folder is removed recursively, then selection mode is reset and the grid is
            // reloaded from storage so the deleted projects disappear.
            listSelected.map {
                FileUtil.deleteRecursive(File(it))
            }
            isSelectAll = false
            binding.imgSelectAll.setImageResource(R.drawable.ic_select_none)
            (binding.recyclerView.adapter as MyThemeAdapter).isShowSelection = isSelectAll
            binding.btnDelete.visibility = View.GONE
            loadData()
        }

        // tvEmpty is visible only when there are no saved projects; tapping it opens the editor
        // and closes this screen.
        binding.tvEmpty.setOnClickListener {
            startActivity(Intent(this, CreateActivity::class.java))
            finish()
        }
        binding.imgBack.setOnClickListener {
            // Routes the back arrow through the dispatcher so the callback registered below
            // handles it the same way as the system back.
            onBackPressedDispatcher.onBackPressed()
        }
        onBackPressedDispatcher.addCallback(this@MyThemeActivity,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finish()
                }
            })

    }

    /**
     * Reloading on resume lets projects created or edited in CreateActivity appear when the user
     * returns.
     */
    override fun onResume() {
        super.onResume()
        loadData()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadData() {
        // Name "A" maps to "<store>/SavedProject/A/preview.jpg"; nameCategory gets the raw names
        // in the same order, so index i refers to the same project in both lists.
        val listSaved = Common.getListSaved(this)
        val folderPath = FileUtil.getStore(this) + File.separator + "SavedProject"
        val listPath = listSaved.map { "$folderPath/$it/preview.jpg" }.toMutableList()
        (binding.recyclerView.adapter as MyThemeAdapter).listTheme = listPath
        (binding.recyclerView.adapter as MyThemeAdapter).nameCategory = listSaved
        (binding.recyclerView.adapter as MyThemeAdapter).notifyDataSetChanged()
        // INVISIBLE rather than GONE keeps the select button's space in the layout while the list
        // is empty.
        binding.imgSelectAll.visibility =
            if (listPath.size == 0) View.INVISIBLE else View.VISIBLE
        binding.tvEmpty.visibility = if (listPath.size == 0) View.VISIBLE else View.INVISIBLE
    }
}
