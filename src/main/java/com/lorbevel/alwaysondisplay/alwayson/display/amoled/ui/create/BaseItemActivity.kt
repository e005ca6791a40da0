/*
 * Base screen for picking an item from a list where some positions are premium. A click stores the
 * position in tempPos. If that position is premium and not in the saved unlock list, a
 * DialogPremiumItem offers upgrade, buy, ads or rate. Otherwise selectItem commits tempPos to
 * currentPos. Subclasses supply the premium positions, the unlock key and the binding and setSize
 * steps. onCreate runs those steps in that order after installing a back handler that finishes
 * with RESULT_CANCELED.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.create

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.myinterface.ItemRecyclerviewClick
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.myinterface.PremiumItemCallback
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.dialog.DialogPremiumItem
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.premium.PremiumActivity
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.FileUtil
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.MySharedPref

abstract class BaseItemActivity : AppCompatActivity() {
    var tempPos: Int = -1
    var currentPos: Int = 0
    var isBuy: Boolean = false
    var isWatchAdsFinish: Boolean = false

    /**
     * Registered in a property initializer so it exists before the activity starts. The pending
     * item is selected only if the rated flag was saved, which onRate does before launching.
     */
    var launcherRateApp: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (MySharedPref.getRated(this)) {
            selectItem()
        }
    }

    /**
     * The result is ignored; returning from the premium screen selects nothing.
     */
    private var launcherPremium: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }

    abstract fun getListPremium(): List<Int>

    abstract fun getUnlockName(): String

    /**
     * For example, premium [2, 5, 7] with unlocked [5] returns [2, 7]. Each unlocked entry removes
     * at most one occurrence.
     */
    fun getListPremiumWithUnlock(): MutableList<Int> {
        val list = mutableListOf<Int>().apply { addAll(getListPremium()) }
        for (i in MySharedPref.getListUnLock(this, getUnlockName())) {
            if (list.contains(i)) {
                list.remove(i)
            }
        }
        return list
    }

    private val itemBuyPremiumItemCallback = object : PremiumItemCallback {
        override fun onUpgrade() {
            launcherPremium.launch(Intent(this@BaseItemActivity, PremiumActivity::class.java))
        }

        // Sets a flag and then commits tempPos. The base selectItem does not read the flag.
        override fun onBuy() {
            isBuy = true
            selectItem()
        }

        override fun onWatchAds() {
            isWatchAdsFinish = true
            selectItem()
        }

        // Selection here is deferred to the launcherRateApp result rather than done immediately.
        override fun onRate() {
            isBuy = true
            MySharedPref.rate(this@BaseItemActivity)
            FileUtil.rateAppWithLauncher(this@BaseItemActivity, launcherRateApp)
        }

    }

    fun getItemBuyPremiumItemCallback(): PremiumItemCallback {
        return itemBuyPremiumItemCallback
    }

    protected abstract fun binding()

    protected abstract fun setSize()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        })
        binding()
        setSize()
    }

    /**
     * Open so subclasses can apply the selection. The base version only copies the clicked
     * position.
     */
    open fun selectItem() {
        currentPos = tempPos
    }

    val itemClickListener = object : ItemRecyclerviewClick {
        override fun onClick(pos: Int) {
            tempPos = pos
            // The unlock list is read from shared preferences on every click, so unlocks saved
            // elsewhere apply at once.
            if (getListPremium().contains(tempPos) && !MySharedPref.getListUnLock(
                    this@BaseItemActivity,
                    getUnlockName()
                ).contains(tempPos)
            ) {
                val item = DialogPremiumItem(this@BaseItemActivity)
                // ColorDrawable(0) makes the dialog window background transparent.
                item.window!!.setBackgroundDrawable(ColorDrawable(0))
                item.itemCallback = getItemBuyPremiumItemCallback()
                item.show()
            } else {
                selectItem()
            }
        }

    }
}
