/*
 * Reuses the inherited rating dialog's layout as a confirmation to leave the page. It hides the
 * rating bar and swaps in leave-page texts.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.R
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.setSize

class ExitDialog(context: Context) : RateDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.ratingbar.visibility = View.GONE
        binding.tvTitle.text = context.getString(R.string.leave_this_page)
        binding.tvDes.text = context.getString(R.string.not_save_des)

        binding.tvTitle.setSize(18)
        binding.tvDes.setSize(14)
        binding.tvYes.setSize(16)
        binding.tvCancel.setSize(16)
        binding.tvYes.text = context.getString(R.string._ok)
    }

    /**
     * Only the view with id tv_yes reports onRated, and only if a callback is set. Every click,
     * including tv_yes, ends by dismissing.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.tv_yes) {
            callback?.let {
                it.onRated()
            }
        }
        dismiss()
    }
}
