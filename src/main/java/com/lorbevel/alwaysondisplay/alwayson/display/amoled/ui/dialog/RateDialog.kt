/*
 * Shows a star-rating prompt that closes after Yes or Cancel; on Yes it opens feedback or the
 * rating page depending on the stars chosen. The rating bar listener keeps star current and
 * relabels the Yes button. onClick reads star to choose between feedback() and rate(), and both
 * first record the rate through MySharedPref. Callback tells the host whether the user rated or
 * cancelled.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RatingBar

import com.lorbevel.alwaysondisplay.alwayson.display.amoled.R
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.databinding.DialogRateBinding
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.Common
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.setSize
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.FileUtil
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.MySharedPref

open class RateDialog(context: Context) : Dialog(context) {
    lateinit var binding: DialogRateBinding
    private var rateResult: RateResult? = null
    var callback: Callback? = null

    /**
     * onCreate overwrites this default: setRating(4f) fires the listener, so star is already 4
     * before the user touches anything.
     */
    private var star = 5

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogRateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Sets the panel width to the full screen width held in Common.screenWidth.
        binding.parent.layoutParams.width = Common.screenWidth

        // The listener is registered before setRating so that the initial 4-star value also runs
        // change(). toInt truncates, so 2.5 stars counts as 2.
        binding.ratingbar.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { _, rating, _ ->
                star = rating.toInt()
                change()
            }
        binding.ratingbar.setRating(4f)

        binding.tvCancel.setOnClickListener {
            onClick(it)
        }
        binding.tvYes.setOnClickListener {
            onClick(it)
        }
        setSize(binding.tvTitle, 18)
        setSize(binding.tvCancel, 18)
        setSize(binding.tvYes, 18)
        setSize(binding.tvDes, 14)
    }

    private fun change() {
        if (star < 3) {
            binding.tvYes.text = context.getString(R.string.feedback)
        } else {
            binding.tvYes.text = context.getString(R.string._yes)
        }
    }

    /**
     * On Yes, ratings below 4 go to feedback() and ratings of 4 or 5 go to rate(). Every call ends
     * in cancel(), including a click from any other view.
     */
    open fun onClick(v: View) {
        if (v.id == R.id.tv_yes) {
            if (star < 4) {
                feedback()
            } else {
                rate()
            }
        } else if (v.id == R.id.tv_cancel) {
            callback?.onCancel()
            dismiss()
        }
        cancel()
        if (rateResult != null) {
            Handler(Looper.getMainLooper()).postDelayed({
                rateResult?.onEnd()
            }, 150)
        }

    }

    private fun feedback() {
        MySharedPref.rate(context)
        FileUtil.sendFeedback(context)

    }

    private fun rate() {
        MySharedPref.rate(context)
        FileUtil.openPkg(context)
        callback?.onRated()
    }

    interface RateResult {
        fun onEnd()
    }

    interface Callback {
        fun onRated()
        fun onCancel()
    }
}
