/*
 * Lets the user pick a battery style from a two-column grid, then sends that item to ColorActivity
 * and passes its result back to the caller with a "nameFolder" extra. Position 0 skips the colour
 * step and returns an empty folder name. An incoming "item" JSON extra preselects a grid position
 * and sets folder, and a "pickColor" flag opens the colour screen right away for that item. The
 * folder field is written by selectItem and getCurrentItem and read only when the colour result
 * comes back.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.create

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.R
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.databinding.ActivityWatchFaceBinding
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.BaseItemAdapter
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.ItemBase
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.itemsave.ItemBatterySave
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.changecolor.ColorActivity
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.MySharedPref
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.ResourceHelper
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.setSize
import com.google.gson.Gson

class BatteryActivity : BaseItemActivity() {

    private lateinit var binding: ActivityWatchFaceBinding
    /**
     * Folder name reported to the caller; it stays "item0" until a selection or an incoming item
     * replaces it.
     */
    private var folder = "item0"

    /**
     * On RESULT_OK with data, the returned intent gets nameFolder added and is passed on as this
     * activity's result before finishing; a cancelled or empty result leaves the grid open.
     */
    private val launcherColor =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == AppCompatActivity.RESULT_OK && result.data != null) {
                result.data?.let {
                    it.putExtra("nameFolder", folder)
                    setResult(AppCompatActivity.RESULT_OK, it)
                }
                finish()
            }
        }

    override fun getListPremium(): List<Int> {
        // Returns a mutable copy, so the shared list in ResourceHelper is not the list that is
        // handed out.
        return ResourceHelper.LIST_PREMIUM_BATTERY.toMutableList()
    }

    override fun getUnlockName(): String {
        return MySharedPref.LIST_UNLOCK_BATTERY
    }

    override fun binding() {
        // The result of this launch arrives only after onCreate has run getCurrentItem, so folder
        // already matches the passed item by then.
        if (intent.getBooleanExtra("pickColor", false)) {
            launcherColor.launch(Intent(this, ColorActivity::class.java).apply {
                putExtra("type", "battery")
                putExtra("item", intent.getStringExtra("item"))
            })
        }
        binding = ActivityWatchFaceBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun setSize() {
        binding.tvTitle.text = getString(R.string.battery)
        binding.tvTitle.setSize(20)
    }

    override fun selectItem() {
        super.selectItem()
        // A purchased selection stores currentPos as unlocked under the battery key, then reloads
        // the adapter's premium list and redraws every cell.
        if (isBuy) {
            MySharedPref.updateListUnLock(this, getUnlockName(), currentPos)
            (binding.recyclerView.adapter as BaseItemAdapter).listItemPremium =
                getListPremiumWithUnlock()
            (binding.recyclerView.adapter as BaseItemAdapter).notifyDataSetChanged()
        }
        binding.imgDone.visibility = View.VISIBLE

        // Grid position N stands for folder item(N-1), so position 3 gives "item2"; position 0
        // gives "item-1", but the Done handler never reads folder in that case.
        folder = "item${currentPos - 1}"
        (binding.recyclerView.adapter as BaseItemAdapter).setItemSelected(currentPos)

        // After a finished ad the flag is cleared first, so the automatic Done click runs only
        // once.
        if (isWatchAdsFinish) {
            isWatchAdsFinish = false
            binding.imgDone.performClick()
        }
    }

    private lateinit var listTotal: List<ItemBase>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This needs binding to be set already, which means super.onCreate must call binding();
        // otherwise the lateinit access throws.
        binding.imgDone.visibility = View.INVISIBLE

        listTotal = ArrayList<ItemBase>().also {
            it.addAll(
                ResourceHelper.getListItemBattery(
                    this@BatteryActivity
                )
            )
        }

        binding.recyclerView.apply {
            adapter = BaseItemAdapter().apply {
                listItemPremium = getListPremiumWithUnlock()
                listItem = listTotal
                itemClick = itemClickListener
                // Receives -1 when no item extra was passed.
                setItemSelected(getCurrentItem())
            }
            layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
        }

        binding.imgBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.imgDone.setOnClickListener {
            // Position 0 closes the screen at once with an empty folder name and skips the colour
            // step.
            if (currentPos == 0) {
                setResult(AppCompatActivity.RESULT_OK, Intent().apply {
                    putExtra("nameFolder", "")
                })
                finish()
            } else {
                launcherColor.launch(Intent(this, ColorActivity::class.java).apply {
                    putExtra("type", "battery")
                    // The list is indexed by adapter position, so grid order must match the order
                    // of ResourceHelper's battery list.
                    putExtra("item", Gson().toJson(listTotal[currentPos].getItemSave()))
                })
            }
        }
    }

    // Folder "itemN" maps to adapter position N + 1
    private fun getCurrentItem(): Int {
        // Turns the saved folder's digits into a position, so "item12" becomes 12 + 1 = 13; a
        // folder name with no digits makes toInt throw.
        val current = intent.getStringExtra("item")
        val save = if (current != null) {
            Gson().fromJson(current, ItemBatterySave::class.java)
        } else {
            null
        }
        if (save != null) {
            folder = save.nameFolder
            return save.nameFolder.filter { it.isDigit() }.toInt() + 1
        }
        return -1
    }
}
