/*
 * Shows a premium plan screen with three choices (week, month, year) and a horizontal strip that
 * scrolls back and forth on its own. Tapping a plan stores its string resource id in key and
 * recolors the three option views. Continue passes that key to the hosting PremiumActivity's
 * goPremium. Prices are read from the activity when the view is created, or set later through
 * setWeek, setMonth and setYear. Each emission of the shared view model's scroll starts a Timer
 * whose ticks run on the UI thread, and onDestroy cancels it.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.premium

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.R
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.databinding.FragmentPremiumBinding
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.setSize
import java.util.Timer
import java.util.TimerTask

class PremiumFragment : Fragment() {

    private lateinit var binding: FragmentPremiumBinding
    private lateinit var viewModel: PremiumViewModel
    /**
     * Right-hand bound of the auto-scroll in pixels; 200 is used only until the delayed
     * measurement replaces it.
     */
    private var scrollMax = 200
    private var scrollerSchedule: TimerTask? = null
    private var scrollTimer: Timer? = null
    /**
     * Target offset shared by both direction steps; the leftward step counts down from it rather
     * than reading scrollX.
     */
    private var scrollPos = 0
    /**
     * String resource id of the chosen plan, which is handed to goPremium.
     */
    private var key = 0
    private var currentOption = 2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPremiumBinding.inflate(layoutInflater, container, false)
        // The view model is scoped to the activity, so its scroll and currentTabPremium LiveData
        // are shared with anything else using the same activity.
        viewModel = ViewModelProvider(requireActivity()).get(PremiumViewModel::class.java)
        // Each emission starts rightward scrolling; if a timer already exists, startAutoScrolling
        // does nothing.
        viewModel.scroll.observe(viewLifecycleOwner) {
            startAutoScrolling(false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imgBack.setOnClickListener {
            viewModel.currentTabPremium.value = 0
        }
        binding.tv1.setSize(12)
        binding.tv2.setSize(12)
        binding.tv3.setSize(12)
        binding.tv4.setSize(12)
        binding.tv5.setSize(12)
        binding.tvBottom.setSize(10)
        binding.btnContinue.setSize(18)
        binding.tvOption1.setSize(14)
        binding.tvOption2.setSize(14)
        binding.tvOption3.setSize(14)
        binding.tvPrice1.setSize(14)
        binding.tvPrice2.setSize(14)
        binding.tvPrice3.setSize(14)

        val color = ContextCompat.getColor(requireContext(), R.color.color_green_light)
        // Each option listener stores its plan key and index and shows the selected background
        // only on its own image. It colors its own label and price with the light green while the
        // other two revert to white.
        binding.imgOption1.setOnClickListener {
            key = R.string.key_week
            currentOption = 0
            binding.imgOption1.setImageResource(R.drawable.img_background_option_selected)
            binding.imgOption2.setImageResource(R.drawable.img_background_option)
            binding.imgOption3.setImageResource(R.drawable.img_background_option)
            binding.tvOption1.setTextColor(color)
            binding.tvPrice1.setTextColor(color)
            binding.tvOption2.setTextColor(Color.WHITE)
            binding.tvPrice2.setTextColor(Color.WHITE)
            binding.tvOption3.setTextColor(Color.WHITE)
            binding.tvPrice3.setTextColor(Color.WHITE)
        }
        binding.imgOption2.setOnClickListener {
            key = R.string.key_month
            currentOption = 1
            binding.imgOption1.setImageResource(R.drawable.img_background_option)
            binding.imgOption2.setImageResource(R.drawable.img_background_option_selected)
            binding.imgOption3.setImageResource(R.drawable.img_background_option)
            binding.tvOption1.setTextColor(Color.WHITE)
            binding.tvPrice1.setTextColor(Color.WHITE)
            binding.tvOption2.setTextColor(color)
            binding.tvPrice2.setTextColor(color)
            binding.tvOption3.setTextColor(Color.WHITE)
            binding.tvPrice3.setTextColor(Color.WHITE)
        }
        binding.imgOption3.setOnClickListener {
            key = R.string.key_year
            currentOption = 2
            binding.imgOption1.setImageResource(R.drawable.img_background_option)
            binding.imgOption2.setImageResource(R.drawable.img_background_option)
            binding.imgOption3.setImageResource(R.drawable.img_background_option_selected)
            binding.tvOption1.setTextColor(Color.WHITE)
            binding.tvPrice1.setTextColor(Color.WHITE)
            binding.tvOption2.setTextColor(Color.WHITE)
            binding.tvPrice2.setTextColor(Color.WHITE)
            binding.tvOption3.setTextColor(color)
            binding.tvPrice3.setTextColor(color)
        }
        // Prices the activity already holds are shown now; prices that arrive later go through the
        // setters below.
        if ((activity as PremiumActivity).priceWeek != null) {
            binding.tvPrice1.text = (activity as PremiumActivity).priceWeek
        }
        if ((activity as PremiumActivity).priceMonth != null) {
            binding.tvPrice2.text = (activity as PremiumActivity).priceMonth
        }
        if ((activity as PremiumActivity).priceYear != null) {
            binding.tvPrice3.text = (activity as PremiumActivity).priceYear
        }
        // Measure the scrollable range once the layout has settled
        Handler(Looper.getMainLooper()).postDelayed({
            // For example, content 1500 px wide in a 1080 px view gives a scrollMax of 420.
            scrollMax = binding.llParent.measuredWidth - binding.scrollView.width
        }, 2000)

        // Yearly is the plan used if nothing is tapped, matching the currentOption default of 2.
        key = R.string.key_year
        binding.btnContinue.setOnClickListener {
            (activity as PremiumActivity).goPremium(key)
        }
    }

    private fun moveRightScrollView() {
        // Adding 2.5 and truncating advances 2 px per tick from the real scrollX, so 100 becomes
        // 102.
        scrollPos = (binding.scrollView.scrollX + 2.5).toInt()
        // At the bound the rightward timer is cancelled and a leftward one is started. This tick
        // still applies its own scroll.
        if (scrollPos >= scrollMax) {
            clearTimerTask(scrollerSchedule)
            clearTimers(scrollTimer)
            scrollerSchedule = null
            scrollTimer = null
            startAutoScrolling(true)
        }
        binding.scrollView.scrollTo(
            scrollPos, 0
        )
    }

    private fun moveLeftScrollView() {
        // Truncation toward zero makes each tick move 3 px left, so 100 becomes 97.
        scrollPos = (scrollPos - 2.5).toInt()
        // At or below 2 px the direction flips back to rightward.
        if (scrollPos <= 2) {
            clearTimerTask(scrollerSchedule)
            clearTimers(scrollTimer)
            scrollerSchedule = null
            scrollTimer = null
            startAutoScrolling(false)
        }
        binding.scrollView.scrollTo(
            scrollPos, 0
        )
    }

    /**
     * This runs only when scrollTimer is null, so callers must cancel the timer and clear it first
     * to switch direction. The task first fires after 30 ms and then every 30 ms.
     */
    private fun startAutoScrolling(isBack: Boolean) {
        if (scrollTimer == null) {
            scrollTimer = Timer()
            val timerTick = Runnable {
                if (!isBack) {
                    moveRightScrollView()
                } else {
                    moveLeftScrollView()
                }
            }
            if (scrollerSchedule != null) {
                scrollerSchedule!!.cancel()
                scrollerSchedule = null
            }

            scrollerSchedule = object : TimerTask() {
                override fun run() {
                    // TimerTask runs on the Timer's background thread, so the scroll step is
                    // posted to the UI thread where views may be changed.
                    activity!!.runOnUiThread(timerTick)
                }
            }
            scrollTimer!!.schedule(scrollerSchedule, 30, 30)
        }
    }

    private fun clearTimers(timer: Timer?) {
        timer?.cancel()
    }

    private fun clearTimerTask(timerTask: TimerTask?) {
        timerTask?.cancel()
    }

    /**
     * These setters write through binding, so they can be called only after onCreateView has run.
     */
    fun setWeek(str: String) {
        binding.tvPrice1.text = str
    }

    fun setMonth(str: String) {
        binding.tvPrice2.text = str
    }

    fun setYear(str: String) {
        binding.tvPrice3.text = str
    }

    /**
     * Cancelling both the task and the timer stops further ticks from being posted after
     * destruction.
     */
    override fun onDestroy() {
        clearTimerTask(scrollerSchedule)
        clearTimers(scrollTimer)
        scrollerSchedule = null
        scrollTimer = null
        super.onDestroy()
    }
}
