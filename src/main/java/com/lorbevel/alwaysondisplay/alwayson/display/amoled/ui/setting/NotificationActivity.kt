/*
 * Shows the notification settings screen, where the user turns notification icons on or off and
 * opens the whitelist sheet. The switch reads and writes the IS_SHOW_ICON_NOTIFY flag through
 * MySharedPref. Installed apps are read on the IO dispatcher and passed to the activity-scoped
 * NotificationViewModel. The Job created in onCreate backs this activity's coroutine scope, and
 * onDestroy cancels it.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.setting

import android.os.Bundle

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider

import com.lorbevel.alwaysondisplay.alwayson.display.amoled.databinding.ActivityNotificationBinding
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base.BaseActivity
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.customview.SwitchButton
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.setting.bottomsheet.BottomSheetWhitelist
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.Common
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.MySharedPref
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.setSize

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class NotificationActivity : BaseActivity(), CoroutineScope {
    lateinit var binding: ActivityNotificationBinding
    private lateinit var job: Job
    /**
     * Depends on job, so coroutines can only be launched after onCreate has assigned it.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun binding() {
        binding = ActivityNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Passing this as the lifecycle owner removes the callback when the activity is destroyed,
        // and finishing here makes back close the screen directly.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }

        })
    }

    override fun setSize() {
        binding.tvTitle.setSize(20)
        binding.tvGeneral.setSize(14)
        binding.tvTurnOn.setSize(14)
        binding.tvWhitelist.setSize(14)
        binding.tvWhitelistSub.setSize(12)
    }

    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }

    /**
     * The binding lateinit property must already be set when super.onCreate returns, because the
     * click listeners below read it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        job = Job()
        val model = ViewModelProvider(this)[NotificationViewModel::class.java]
        // Routes through the dispatcher so the arrow takes the same path as the system back
        // gesture.
        binding.imgBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.tvWhitelistSub.setOnClickListener {
            val dialog = BottomSheetWhitelist()
            dialog.show(supportFragmentManager, "wl")
        }
        // The saved value is applied before the listener is attached, so restoring it cannot
        // trigger the write-back below.
        binding.swTurnOnNotify.isChecked =
            MySharedPref.getBooleanByName(this, MySharedPref.IS_SHOW_ICON_NOTIFY)
        binding.swTurnOnNotify.setOnCheckedChangeListener(object :
            SwitchButton.OnCheckedChangeListener {
            override fun onCheckedChanged(view: SwitchButton, isChecked: Boolean) {
                MySharedPref.updateBooleanByName(
                    this@NotificationActivity,
                    MySharedPref.IS_SHOW_ICON_NOTIFY,
                    isChecked
                )
            }

        })
        // Runs readAllApps off the main thread, then assigns the LiveData on Main. If onDestroy
        // cancels the job before the read finishes, the assignment is skipped.
        launch(Dispatchers.Main) {
            val list = async(Dispatchers.IO) {
                Common.readAllApps(this@NotificationActivity)
            }.await()
            model.listAppInfo.value = list
        }
    }
}
