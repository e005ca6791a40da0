/*
 * Lists the font files in the app's "font" asset folder, shows each name drawn in its own typeface
 * in a vertical list, and hands the chosen file name back to the caller as the "nameFont" result
 * extra. onCreate builds three parallel lists, sets up a FontAdapter and preselects the entry
 * matching the incoming "nameFont" extra. selectItem, overridden from BaseItemActivity, stores
 * unlocks for premium positions, moves the highlight and sets RESULT_OK on every pick. Done only
 * finishes, so the last result set stands, while Back replaces it with RESULT_CANCELED.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.create

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.R
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.databinding.ActivityWatchFaceBinding
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.MySharedPref
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.ResourceHelper
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.setSize

class FontActivity : BaseItemActivity() {
    private lateinit var binding: ActivityWatchFaceBinding
    private var listNameFont: List<String> = ArrayList()
    /**
     * Premium font positions; toMutableList gives a new list on each call, so callers can change
     * it without altering ResourceHelper's list.
     */
    override fun getListPremium(): MutableList<Int> {
        return ResourceHelper.LIST_PREMIUM_FONT.toMutableList()
    }

    var listItem: MutableList<String> = ArrayList()

    /**
     * MySharedPref key for the unlocked font positions, passed to updateListUnLock in selectItem.
     */
    override fun getUnlockName(): String {
        return MySharedPref.LIST_UNLOCK_FONT
    }

    override fun binding() {
        binding = ActivityWatchFaceBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun setSize() {
        binding.run {
            tvTitle.text = getString(R.string.font_style)
            tvTitle.setSize(20)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun selectItem() {
        super.selectItem()
        // When isBuy is true, currentPos is saved as unlocked and the adapter's premium list is
        // rebuilt, then the whole list is redrawn because any row's diamond icon may have changed.
        if (isBuy) {
            MySharedPref.updateListUnLock(this, getUnlockName(), currentPos)
            (binding.recyclerView.adapter as FontAdapter).listItemPremium = getListPremiumWithUnlock()
            (binding.recyclerView.adapter as FontAdapter).notifyDataSetChanged()
        }
        (binding.recyclerView.adapter as FontAdapter).setItemSelected(currentPos)
        // The result is set on each pick, not only on Done; it carries the full asset file name
        // with its ".ttf" extension, which onCreate later compares against.
        val result = Intent().putExtra("nameFont", listNameFont[currentPos])
        setResult(Activity.RESULT_OK, result)
        // The flag is cleared before the programmatic click on Done, which finishes the activity
        // with the result just set.
        if (isWatchAdsFinish) {
            isWatchAdsFinish = false
            binding.imgDone.performClick()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These three lists are index-aligned: position i is the same font in listNameFont,
        // listName and listTypeface.
        listNameFont = ResourceHelper.getListNameInAsset(this, "font")
        // Display names drop ".ttf", e.g. "Bold.ttf" becomes "Bold"; replace removes every
        // occurrence, not just a trailing one.
        val listName = ArrayList<String>()
        for (name in listNameFont)
            listName.add(name.replace(".ttf", ""))
        val listTypeface: ArrayList<Typeface> = ArrayList()
        for (name in listNameFont)
            listTypeface.add(Typeface.createFromAsset(assets, "font/$name"))
        listItem.add(0, "")

        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = FontAdapter().apply {
            this.listName = listName
            this.listTypeface = listTypeface
            this.itemClick = itemClickListener
            listItemPremium = getListPremiumWithUnlock()
        }

        // Back sets RESULT_CANCELED so the caller ignores any RESULT_OK that selectItem set
        // earlier.
        binding.imgBack.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        binding.imgDone.setOnClickListener {
            finish()
        }

        val nameFont = intent.getStringExtra("nameFont") ?: ""

        // Marks and scrolls to the first file whose name equals the incoming extra, ignoring case;
        // with no match the adapter keeps no selection.
        for (i in listNameFont.indices) {
            if (listNameFont[i].equals(nameFont, true)) {
                (binding.recyclerView.adapter as FontAdapter).setItemSelected(i)
                binding.recyclerView.smoothScrollToPosition(i)
                break
            }
        }


    }
}
