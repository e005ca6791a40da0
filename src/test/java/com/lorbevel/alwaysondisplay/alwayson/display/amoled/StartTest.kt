/*
 * Robolectric tests of the launch path. The splash screen, given 4 seconds of looper time, must
 * finish and start onboarding on a first run, or home once skip_show_onboard is set. The first-run
 * test presses onboarding's three next buttons in turn. It drives their MotionLayout by drawing
 * frames until each state settles, and expects the last button to start HomeActivity. The
 * later-run test expects home's category list to show 3 items.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.RecyclerView
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.home.HomeActivity
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.splash.OnBoardingActivity
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.splash.SplashActivity
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.MySharedPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private fun runSplash(): android.content.Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Advances the paused main looper by 4 seconds of simulated time, so delayed splash work
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity
    }

    /**
     * Robolectric draws no frames by itself; MotionLayout moves its transition as it draws, timed
     * by the real clock. Draws until the transition has settled in [state], for at most 5 seconds.
     */
    private fun play(motion: MotionLayout, state: Int) {
        // draw() needs a canvas, so a bitmap the size of the layout is made; what is drawn on it
        // is never checked.
        val canvas = Canvas(Bitmap.createBitmap(motion.width, motion.height, Bitmap.Config.ARGB_8888))
        val end = System.currentTimeMillis() + 5000
        var settled = 0
        // Stops once the state has been seen on 10 passes, which need not be in a row, or after 5
        // real seconds. The caller asserts the final state.
        while (settled < 10 && System.currentTimeMillis() < end) {
            if (motion.currentState == state) settled++
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            motion.draw(canvas)
            Thread.sleep(20)
        }
    }

    @Test
    fun firstRunGoesThroughOnboardingPagesToHome() {
        val next = runSplash()
        assertEquals(OnBoardingActivity::class.java.name, next.component!!.className)
        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java, next).setup().get()
        // The next buttons are children of the MotionLayout that runs the transitions.
        val motion = onboarding.findViewById<android.view.View>(R.id.tv_onboard_next_1).parent as MotionLayout
        onboarding.findViewById<android.view.View>(R.id.tv_onboard_next_1).performClick()
        play(motion, R.id.middle)
        assertEquals(R.id.middle, motion.currentState)
        onboarding.findViewById<android.view.View>(R.id.tv_onboard_next_2).performClick()
        play(motion, R.id.end)
        assertEquals(R.id.end, motion.currentState)
        onboarding.findViewById<android.view.View>(R.id.tv_onboard_next_3).performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(onboarding).nextStartedActivity.component!!.className)
    }

    @Test
    fun laterRunGoesStraightToHomeWithItsThemes() {
        MySharedPref.updateBooleanByName(RuntimeEnvironment.getApplication(), "skip_show_onboard", true)
        val next = runSplash()
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        val categories = home.findViewById<RecyclerView>(R.id.recycler_view).adapter!!
        assertEquals(3, categories.itemCount)
    }
}
