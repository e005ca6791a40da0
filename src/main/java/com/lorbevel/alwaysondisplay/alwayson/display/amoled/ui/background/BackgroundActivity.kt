/*
 * Lets the user pick a background from two tabs, AOD and Wallpaper, and returns the choice to the
 * caller as a result intent with "type" and "url" extras. Taps reach the activity through the view
 * model's tempPos LiveData. Each tap passes a premium-unlock check and is then sent to the view
 * model as an AOD or wallpaper click, depending on the tab. The view model's type and url values
 * then build the result. The starting selection comes from the launching intent's "url" and
 * "type_background" extras.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.background

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.R
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.databinding.ActivityBackgroundBinding
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.create.BaseItemActivity
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.create.ViewPagerAddFragmentsAdapter
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.dialog.DialogPremiumItem
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.Constant
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.MySharedPref
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.ResourceHelper
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.setSize
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class BackgroundActivity : BaseItemActivity() {
    /**
     * Titles are looked up by pager position, so their order must match the order in which
     * setupViewPager adds the fragments.
     */
    private val listTitle: MutableList<String> = mutableListOf("AOD", "Wallpaper")
    var listItem: MutableList<String> = mutableListOf()
    private lateinit var viewModel: BackgroundViewModel

    override fun getUnlockName(): String {
        return ""
    }

    override fun getListPremium(): MutableList<Int> {
        return mutableListOf(-1)
    }

    private lateinit var binding: ActivityBackgroundBinding
    override fun binding() {
        binding = ActivityBackgroundBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun setSize() {
        binding.apply {
            tvTitle.text = getString(R.string.background)
            tvTitle.setSize(20)
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The done button stays hidden until the view model emits a type, which keeps the non-null
        // assertion in the done handler from failing.
        binding.imgDone.visibility = View.INVISIBLE
        viewModel = ViewModelProvider(this)[BackgroundViewModel::class.java]
        viewModel.setupData(this)
        // TypeUseImage returns its result and closes at once, without waiting for done; any other
        // type only reveals the done button.
        viewModel.type.observe(this) { typeBackground ->
            binding.imgDone.visibility = View.VISIBLE
            if (typeBackground == TypeBackground.TypeUseImage) {
                setResult(RESULT_OK, Intent().also {
                    it.putExtra("type", typeBackground.name)
                    it.putExtra("url", viewModel.url.value)
                })

                finish()
            }
        }

        binding.imgBack.setOnClickListener {
            // Back returns RESULT_CANCELED with no data, so the caller gets no type or url.
            setResult(RESULT_CANCELED)
            finish()
        }

        binding.imgDone.setOnClickListener {
            setResult(RESULT_OK, Intent().also {
                it.putExtra("type", viewModel.type.value!!.name)
                it.putExtra("url", viewModel.url.value)
            })
            finish()
        }

        setupViewPager()
        onClickInFragment()
        getCurrentBackground()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun onClickInFragment() {
        // The tapped position is copied into the inherited tempPos before the check, so the base
        // class can read it when selectItem or the premium dialog callback runs.
        viewModel.tempPos.observe(this) {
            this.tempPos = it
            // Any tab value other than the AOD key is checked against the wallpaper premium list.
            var list = if (viewModel.tab == MySharedPref.LIST_UNLOCK_AOD) {
                ResourceHelper.LIST_PREMIUM_AOD
            } else {
                ResourceHelper.LIST_PREMIUM_WALLPAPER
            }
            // A position goes straight to selection if this tab's stored unlock list holds it or
            // it is not in the premium list; otherwise the premium dialog is shown.
            if (MySharedPref.getListUnLock(
                    this,
                    viewModel.tab
                ).contains(it) || !list.contains(it)
            ) {
                selectItem()
            } else {
                val itemBuyPremiumItemDialog = DialogPremiumItem(this)
                // A transparent window background lets the dialog's own layout show without the
                // default frame colour.
                itemBuyPremiumItemDialog.window!!.setBackgroundDrawable(ColorDrawable(0))
                itemBuyPremiumItemDialog.itemCallback = getItemBuyPremiumItemCallback()
                itemBuyPremiumItemDialog.show()
            }
        }
    }

    override fun selectItem() {
        super.selectItem()
        // When isBuy is true, currentPos is stored as unlocked for this tab, so later taps on it
        // pass the check in onClickInFragment.
        if (isBuy) {
            MySharedPref.updateListUnLock(this, viewModel.tab, currentPos)
        }
        // A tab value that matches neither key sends no click to the view model.
        if (viewModel.tab == MySharedPref.LIST_UNLOCK_AOD) {
            viewModel.onClickAOD(currentPos)
        } else if (viewModel.tab == MySharedPref.LIST_UNLOCK_WALLPAPER) {
            viewModel.onClickWallpaper(currentPos)
        }
    }

    private fun getCurrentBackground() {
        // A missing url becomes "-1", which the parsing below turns into position 0.
        val url = intent.getStringExtra("url") ?: "-1"
        // Urls containing "offline_theme" skip preselection and leave the positions as setupData
        // set them.
        if (url.contains("offline_theme")) return


        // A missing type counts as TypeAOD; a string that matches no branch changes nothing.
        val type = intent.getStringExtra("type_background") ?: "TypeAOD"
        when (type) {
            "TypeUseImage" -> {
                // An image background ignores the url and only sets the wallpaper position to 1.
                viewModel.posWallpaper.value = 1
            }

            "TypeAOD" -> {
                try {
                    // Keeps only the digits of the url, so "aod_12" gives 12 and selects position
                    // 13. The +1 offset applies in both branches. The minus is kept, so the "-1" of
                    // a missing url selects position 0, no background. With no digits, toInt
                    // throws and the position stays unchanged.
                    val pos = url.filter { it.isDigit() || it == '-' }.toInt()
                    viewModel.posAOD.value = pos + 1
                } catch (e: Exception) {
                }
            }

            "TypeWallpaper" -> {
                // The parsing and +1 offset are the same as in the AOD branch, applied to the
                // wallpaper position.
                try {
                    val pos = url.filter { it.isDigit() || it == '-' }.toInt()
                    viewModel.posWallpaper.value = pos + 1
                } catch (e: Exception) {
                }
            }
        }
    }

    private fun setupViewPager() {
        val adapter = ViewPagerAddFragmentsAdapter(supportFragmentManager, lifecycle)
        adapter.addFrag(BackgroundFragment())
        adapter.addFrag(WallpaperFragment())
        binding.viewpager2.adapter = adapter
        binding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
                return
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // Tabs without a custom view are left alone; otherwise the white text and
                // unselected drawable are restored.
                if (tab.customView == null) {
                } else {
                    (tab.customView as TextView).setTextColor(
                        ContextCompat.getColor(
                            this@BackgroundActivity,
                            R.color.white
                        )
                    )
                    (tab.customView as TextView).setBackgroundResource(R.drawable.img_background_unselect)
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // Mirrors onTabUnselected with the dark text colour and the selected drawable.
                if (tab.customView == null) {
                    return
                } else {
                    (tab.customView as TextView).setTextColor(
                        ContextCompat.getColor(
                            this@BackgroundActivity,
                            R.color.color_313131
                        )
                    )
                    (tab.customView as TextView).setBackgroundResource(R.drawable.img_background_selected)
                }

            }
        })

        // Tab sizes below scale from this pixel width, so they follow the device rather than fixed
        // dp.
        val width: Int = this.resources.displayMetrics.widthPixels

        TabLayoutMediator(binding.tabLayout, binding.viewpager2) { tab, position ->
            tab.text = ""
            val tabTextView = TextView(this@BackgroundActivity).apply {
                // The width is 150 design units scaled by width over Constant.sizeDesign. The
                // height keeps a 42:154 ratio to it, so a tab about 300 px wide is about 81 px
                // tall.
                layoutParams = FrameLayout.LayoutParams(
                    ((width * 150) / Constant.sizeDesign),
                    (((width * 150) * 42) / Constant.sizeDesign) / 154
                )
                text = listTitle[position]
                gravity = Gravity.CENTER
                setTextColor(Color.WHITE)
                setSize(14)
                typeface = ResourcesCompat.getFont(this@BackgroundActivity, R.font.nunito_bold)
                // Every tab starts with the unselected look, and the listener above switches it as
                // the selection changes.
                setBackgroundResource(R.drawable.img_background_unselect)
            }
            tab.customView = tabTextView
        }.attach()
    }


}
