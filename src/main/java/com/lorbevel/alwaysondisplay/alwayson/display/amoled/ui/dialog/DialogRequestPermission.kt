/*
 * Shows a permission prompt at four fifths of the screen width with Cancel and Yes buttons, and
 * reports the outcome through SimpleClick when it closes. Yes sets isAllow before dismissing. The
 * overridden dismiss then passes "allow", while Cancel or any other dismissal passes an empty
 * string.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle

import com.lorbevel.alwaysondisplay.alwayson.display.amoled.databinding.DialogPermissionBinding
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.myinterface.SimpleClick
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.Common
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.setSize

class DialogRequestPermission(context: Context) : Dialog(context) {
    private lateinit var binding: DialogPermissionBinding
    var tvDes: String? = null
    var simpleClick: SimpleClick? = null
    /**
     * JvmName avoids a clash with the JVM setters that Kotlin already generates for the tvDes and
     * simpleClick properties.
     */
    @JvmName("setTvDesFun") fun setTvDes(s: String?) { tvDes = s }
    @JvmName("setSimpleClickFun") fun setSimpleClick(s: SimpleClick?) { simpleClick = s }

    private var isAllow = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.parent.layoutParams.width = Common.getScreenWidth() * 4 / 5

        binding.tvCancel.setSize(16)
        binding.tvYes.setSize(16)
        binding.tvTitle.setSize(18)
        binding.tvDes.setSize(14)
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvYes.setOnClickListener {
            isAllow = true
            dismiss()
        }
        // tvDes is read only here, so it must be set before the dialog is first shown; otherwise
        // the layout's own description text stays.
        if (tvDes != null) {
            binding.tvDes.text = tvDes
        }
    }

    override fun dismiss() {
        super.dismiss()
        // The callback runs after the window is dismissed, once for each dismiss call.
        simpleClick?.onClick(if (isAllow) "allow" else "")
    }
}
