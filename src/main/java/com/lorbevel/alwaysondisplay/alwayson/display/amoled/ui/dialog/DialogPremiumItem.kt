/*
 * Shows a dialog as wide as the screen that offers upgrade, buy, watch-ads and rate actions. Each
 * tap calls the matching PremiumItemCallback method, if a callback is set, and then closes the
 * dialog. The rate link is underlined and shown only while MySharedPref.getRated returns false.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.View

import com.lorbevel.alwaysondisplay.alwayson.display.amoled.databinding.DialogPremiumItemBinding
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.myinterface.PremiumItemCallback
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.Common
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.MySharedPref
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.setSize

class DialogPremiumItem(context: Context) : Dialog(context) {
    private lateinit var binding: DialogPremiumItemBinding
    /**
     * Set before a button is tapped; when it is null every button still closes the dialog.
     */
    var itemCallback: PremiumItemCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogPremiumItemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.parent.layoutParams.width = Common.getScreenWidth()


        binding.tvTitle.setSize(18)
        binding.tvDes.setSize(14)
        binding.tvUpgrade.setSize(16)
        binding.tvBuy.setSize(16)
        binding.tvWatchAds.setSize(16)
        binding.tvRate.setSize(14)
        // OR-ing in the underline flag keeps whatever flags the text paint already had.
        binding.tvRate.paint.flags = binding.tvRate.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        binding.tvUpgrade.setOnClickListener {
            itemCallback?.onUpgrade()
            dismiss()
        }
        binding.tvBuy.setOnClickListener {
            itemCallback?.onBuy()
            dismiss()
        }
        binding.tvWatchAds.setOnClickListener {
            itemCallback?.onWatchAds()
            dismiss()
        }
        // The check runs once in onCreate, so the link's visibility is fixed while the dialog is
        // open.
        binding.tvRate.visibility = if (!MySharedPref.getRated(context)) View.VISIBLE else View.GONE
        binding.tvRate.setOnClickListener {
            itemCallback?.onRate()
            dismiss()
        }
    }
}
