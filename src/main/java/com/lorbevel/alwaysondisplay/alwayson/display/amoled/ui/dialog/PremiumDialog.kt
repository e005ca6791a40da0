/*
 * Offers an upgrade prompt. It reports the tap to a SimpleClick with the string "upgrade", and the
 * close icon only dismisses.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.databinding.DialogPremiumBinding
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.myinterface.SimpleClick
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.Common

class PremiumDialog(context: Context) : Dialog(context) {
    lateinit var binding: DialogPremiumBinding
    var simpleClick: SimpleClick? = null
    /**
     * A JvmName rename avoids a clash with the setter that the simpleClick property already
     * generates.
     */
    @JvmName("setSimpleClickFun") fun setSimpleClick(s: SimpleClick?) { simpleClick = s }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogPremiumBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The root width is set from Common.screenWidth once the inflated binding exists.
        binding.parent.layoutParams.width = Common.screenWidth
        binding.imgClose.setOnClickListener {
            dismiss()
        }
        // With no simpleClick set, tapping upgrade neither reports nor dismisses.
        binding.tvUpgrade.setOnClickListener {
            simpleClick?.let {
                it.onClick("upgrade")
                dismiss()
            }
        }
    }
}
