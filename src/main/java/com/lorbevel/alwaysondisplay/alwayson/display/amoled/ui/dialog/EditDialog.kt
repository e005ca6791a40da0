/*
 * Shows a dialog that previews a theme image and lets the user pick edit or apply. The caller sets
 * the url and callback before the dialog is first shown, because both are read in onCreate. Each
 * choice goes to an ApplyThemeCallback, which decides what edit or apply means.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.databinding.DialogApplyThemeBinding
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.myaod.ApplyThemeCallback
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.Common
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.setSize
import com.bumptech.glide.Glide

class EditDialog(context: Context) : Dialog(context) {
    private lateinit var binding: DialogApplyThemeBinding
    var callback: ApplyThemeCallback? = null
    var url: String? = null
    /**
     * JvmName is needed because the property url already produces a JVM setter named setUrl.
     * Without it the two methods would clash, so Java sees this one as setUrlFun.
     */
    @JvmName("setUrlFun") fun setUrl(s: String?) { url = s }
    @JvmName("setCallbackFun") fun setCallback(c: ApplyThemeCallback?) { callback = c }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogApplyThemeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This runs after setContentView, since binding exists only from the inflate above. It
        // sets the root's width to Common.screenWidth.
        binding.parent.layoutParams.width = Common.screenWidth
        binding.imgClose.setOnClickListener {
            dismiss()
        }
        // tvCancel reports onEdit, not a plain dismiss. When callback is null, this button and
        // tvYes do nothing, so the dialog stays open.
        binding.tvCancel.setOnClickListener {
            callback?.let {
                it.onEdit()
                dismiss()
            }
        }
        binding.tvYes.setOnClickListener {
            callback?.let {
                it.onApply()
                dismiss()
            }
        }
        binding.tvCancel.setSize(16)
        binding.tvYes.setSize(16)
        // With a null url, no image is loaded and imgPreview keeps whatever its layout gives it.
        url?.let {
            Glide.with(context).load(it).into(binding.imgPreview)
        }
    }
}
