/*
 * Shows a two-column grid of clock-text styles and watch faces, and hands the chosen one to
 * ColorActivity before returning a result to the caller. onCreate builds one combined list and its
 * adapter. The overridden selectItem records the clicked entry's textStyle or nameFolder. The Done
 * button serializes that entry and launches ColorActivity. Each launcher callback adds its own
 * extras to the returned intent, sets it as this activity's result and finishes. When started with
 * pickColor, binding() opens ColorActivity at once with the caller's item, and getCurrentItem
 * preselects the entry named by the intent.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.databinding.ActivityWatchFaceBinding
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.BaseItemAdapter
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.ItemBase
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.ItemClockText
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.item.ItemWatchface
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.changecolor.ColorActivity
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.Common
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.MySharedPref
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.ResourceHelper
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.setSize
import com.google.gson.Gson

class WatchfaceActivity : BaseItemActivity() {
    private lateinit var listTotal: MutableList<ItemBase>
    private lateinit var binding: ActivityWatchFaceBinding
    private var textStyle = 0
    private var nameFolder = ""
    /**
     * Runs when ColorActivity returns for a watch face: it tags the returned intent with type
     * "watchface" and the current nameFolder and passes it on as this activity's result. A cancel
     * or missing data leaves the activity open.
     */
    private val launcherWatchFaceColor = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            result.data?.apply {
                putExtra("type", "watchface")
                putExtra("nameFolder", nameFolder)
                setResult(Activity.RESULT_OK, this)
            }
            finish()
        }
    }
    /**
     * Same flow for clock text, except the extra is styleText, taken from textStyle as set by
     * selectItem or by binding().
     */
    private val launcherTextClockColor = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            result.data?.apply {
                putExtra("type", "Clock")
                putExtra("styleText", textStyle)
                setResult(Activity.RESULT_OK, this)
            }
            finish()
        }
    }

    override fun getListPremium(): MutableList<Int> {
        return ResourceHelper.LIST_PREMIUM_WATCHFACE.toMutableList()
    }

    override fun getUnlockName(): String {
        return MySharedPref.LIST_UNLOCK_WATCHFACE
    }

    /**
     * With pickColor set, the grid is skipped and ColorActivity opens with the caller's item
     * string. The layout is still inflated because onCreate and setSize use binding afterwards.
     */
    override fun binding() {
        if (intent.getBooleanExtra("pickColor", false)) {
            val type = intent.getStringExtra("type") ?: ""
            if (type.equals("Clock", true)) {
                textStyle = intent.getIntExtra("styleText", 0)
                launcherTextClockColor.launch(
                    Intent(this, ColorActivity::class.java)
                        .putExtra("type", "Clock")
                        .putExtra("item", intent.getStringExtra("item"))
                )
            } else if (type.equals("watchface", true)) {
                // Falls back to "item0" so the result always carries a folder name.
                nameFolder = intent.getStringExtra("nameFolder") ?: "item0"
                launcherWatchFaceColor.launch(
                    Intent(this, ColorActivity::class.java)
                        .putExtra("type", "watchface")
                        .putExtra("item", intent.getStringExtra("item"))
                )
            }
        }
        binding = ActivityWatchFaceBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun setSize() {
        binding.apply {
            tvTitle.setSize(20)
        }
    }

    override fun selectItem() {
        super.selectItem()
        // After a purchase, the position is saved as unlocked and the adapter's premium list is
        // rebuilt, so the grid redraws without its lock.
        if (isBuy) {
            MySharedPref.updateListUnLock(this, getUnlockName(), currentPos)
            (binding.recyclerView.adapter as BaseItemAdapter).apply {
                listItemPremium = getListPremiumWithUnlock()
                notifyDataSetChanged()
            }
        }
        // Position 0 is "none", 1..5 are clock text styles, the rest are watch faces
        when (currentPos) {
            0 -> {

            }

            in 1..5 -> {
                // Stored so launcherTextClockColor can return it as styleText.
                textStyle = (listTotal[currentPos] as ItemClockText).styleText
            }

            else -> {
                // Stored so launcherWatchFaceColor can return it as nameFolder.
                nameFolder = (listTotal[currentPos] as ItemWatchface).nameFolder

            }
        }
        (binding.recyclerView.adapter as BaseItemAdapter).setItemSelected(currentPos)

        // The flag is cleared before the simulated Done click, so the next selection does not
        // trigger it again.
        if (isWatchAdsFinish) {
            isWatchAdsFinish = false
            binding.imgDone.performClick()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val listClockText = ResourceHelper.getListItemClockText(this@WatchfaceActivity)
        val listWatchFace = ResourceHelper.getListItemWatchLock(this@WatchfaceActivity)
        // Clock texts must come first so that indices match the 0, 1..5 and else branches in
        // selectItem and the Done handler.
        listTotal = mutableListOf()
        listTotal.addAll(listClockText)
        listTotal.addAll(listWatchFace)
        binding.recyclerView.apply {
            adapter = BaseItemAdapter().apply {
                listItemPremium = getListPremiumWithUnlock()
                listItem = listTotal
                itemClick = itemClickListener
            }
            layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
        }
        binding.apply {
            imgBack.setOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }

            imgDone.setOnClickListener {
                when (currentPos) {
                    0 -> {
                        val intentDone = Intent().apply {
                            // Type "-1" reports that no style was chosen. The activity finishes
                            // without opening the color picker.
                            putExtra("type", "-1")
                        }
                        setResult(Activity.RESULT_OK, intentDone)
                        finish()
                    }

                    in 1 .. 5 -> {
                        // The selected entry's getItemSave() is sent to ColorActivity as Gson
                        // JSON. Its reply arrives in launcherTextClockColor.
                        launcherTextClockColor.launch(
                            Intent(
                                this@WatchfaceActivity, ColorActivity::class.java
                            ).putExtra("type", "Clock").putExtra(
                                "item",
                                Gson().toJson(listTotal[currentPos].getItemSave())
                            )
                        )
                    }

                    else -> {
                        launcherWatchFaceColor.launch(
                            Intent(
                                this@WatchfaceActivity, ColorActivity::class.java
                            ).putExtra("type", "watchface").putExtra(
                                "item",
                                Gson().toJson(listTotal[currentPos].getItemSave())
                            )
                        )
                    }
                }
            }
        }
        // Runs after the adapter exists, because preselection goes through it.
        getCurrentItem()
    }

    private fun getCurrentItem() {
        val style = intent.getStringExtra("style") ?: ""
        when (style) {
            "watchface" -> {
                // The watch-face position is the number taken from the folder name plus 6, the
                // slots filled by the clock-text entries. A folder numbered 3 selects position 9.
                // Any exception is swallowed, leaving the selection unchanged.
                val folder = intent.getStringExtra("name_folder") ?: "-1"
                try {
                    (binding.recyclerView.adapter as BaseItemAdapter).apply {
                        setItemSelected(
                            Common.getNumberInString(folder) + 6
                        )

                    }
                } catch (e: java.lang.Exception) {
                }
            }

            "text" -> {
                // Shifted by one past the "none" slot: style 2 selects position 3, and the default
                // -1 selects position 0.
                val styleText = intent.getIntExtra("style_text", -1)
                (binding.recyclerView.adapter as BaseItemAdapter).apply {
                    setItemSelected(styleText + 1)
                }
            }

            else -> {
            }
        }
    }
}
