/*
 * Shows a vertical list of date-style previews and returns the user's choice to the calling
 * screen. The list is built once in onCreate from the text-calendar items followed by the calendar
 * items, and the click and unlock flow inherited from BaseItemActivity updates currentPos, which
 * selectItem then mirrors in DateStyleAdapter. The done button turns currentPos into a result: it
 * finishes directly for the first entry and for entries past 7. For entries 1 to 7 it first opens
 * ColorActivity, and launcherCalenderColor adds the style to that screen's result before
 * finishing.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.R
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.databinding.ActivityWatchFaceBinding
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.ItemBase
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.ItemCalenderText
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.changecolor.ColorActivity
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.MySharedPref
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.ResourceHelper
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.setSize
import com.google.gson.Gson

class DateStyleActivity : BaseItemActivity() {
    private lateinit var binding: ActivityWatchFaceBinding
    lateinit var listTotal: MutableList<ItemBase>
    private var styleDay = 0
    /**
     * Premium positions come from a fixed resource list and are copied, so callers get a separate
     * list.
     */
    override fun getListPremium(): List<Int> {
        return ResourceHelper.LIST_PREMIUM_DATE_STYLE.toMutableList()
    }

    override fun getUnlockName(): String {
        return MySharedPref.LIST_UNLOCK_DATE_STYLE
    }

    override fun binding() {
        binding = ActivityWatchFaceBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun setSize() {
        binding.tvTitle.text = getString(R.string.date_style)
        binding.tvTitle.setSize(20)
    }

    /**
     * When isBuy is set, the current position is stored as unlocked and the adapter gets a fresh
     * premium list so its diamond icon disappears; the highlight then moves to currentPos.
     */
    override fun selectItem() {
        super.selectItem()
        if (isBuy) {
            MySharedPref.updateListUnLock(this, getUnlockName(), currentPos)
            (binding.recyclerView.adapter as DateStyleAdapter).listItemPremium = getListPremiumWithUnlock()
            (binding.recyclerView.adapter as DateStyleAdapter).notifyDataSetChanged()
        }

        (binding.recyclerView.adapter as DateStyleAdapter).setItemSelected(currentPos)

        if(isWatchAdsFinish){
            // The flag is cleared before the click is simulated, so the confirm logic on imgDone
            // runs once per finished ad.
            isWatchAdsFinish = false
            binding.imgDone.performClick()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Text-calendar items come first, then calendar items; the position ranges used by the
        // done button depend on this order.
        val listCalenderText = ResourceHelper.getListItemTextCalender(this).toMutableList()
        val listCalender = ResourceHelper.getListItemCalender(this).toMutableList()
        listTotal = mutableListOf()
        listTotal.addAll(listCalenderText)
        listTotal.addAll(listCalender)

        with(binding.recyclerView){
            adapter = DateStyleAdapter().apply {
                listItem = listTotal
                itemClick = itemClickListener
                listItemPremium = getListPremiumWithUnlock()
                // The starting highlight comes from the caller's "style_day" extra, not from
                // currentPos.
                setItemSelected(getCurrentItem())
            }
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }

        binding.imgDone.setOnClickListener {
            // position 0 is the "Disable" entry
            if(currentPos == 0){
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("type", "-1")
                })
                finish()
            }else if(currentPos in 1..7){
                // these styles pick a color before returning
                launcherCalenderColor.launch(Intent(this, ColorActivity::class.java).apply {
                    putExtra("type", "calender")
                    putExtra("item", Gson().toJson(listTotal[currentPos].getItemSave()))
                })
            }else{
                setResult(Activity.RESULT_OK, Intent().apply {
                    // The type counts back from the end of the list: with 12 entries, position 11
                    // gives "3" and position 8 gives "0".
                    putExtra("type", "${currentPos - listTotal.size + 4}")
                })
                finish()
            }
        }

        binding.imgBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    private fun getCurrentItem(): Int {
        // Returns -1 when the extra is absent, and no adapter position equals -1, so no row starts
        // highlighted.
        return intent.getIntExtra("style_day", -1)
    }

    /**
     * Registered as a property initializer, so the launcher exists before the activity starts,
     * which the AndroidX result API requires.
     */
    private val launcherCalenderColor = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            // ColorActivity's own result Intent is extended and forwarded. The launcher is started
            // only from the 1 to 7 branch, so currentPos still names the entry that was sent, and
            // that entry is read as ItemCalenderText to pass back its styleDay. A non-OK result
            // leaves this screen open.
            result.data?.apply {
                putExtra("type", "color")
                putExtra("styleDay", (listTotal[currentPos] as ItemCalenderText).styleDay)
            }
            setResult(Activity.RESULT_OK, result.data)
            finish()
        }
    }
}
