package com.lorbevel.alwaysondisplay.alwayson.display.amoled

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app as Android would (the manifest's launcher, or -Dactivity=.ui.home.HomeActivity),
 * follows every activity it starts, prints which one is showing and saves a screenshot of each
 * in target/screens. -Dtap=id1,id2 taps those views, in order, as a user would. Run it with the
 * README's start command; `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppLauncher {
    private val dir = File("target/screens").apply { mkdirs() }
    private var shots = 0

    /**
     * Lets the main looper run and draws the screen until it has settled (ten frames alike, for
     * at most 5 seconds). MotionLayout moves its transitions as it draws, timed by the real clock,
     * so real time passes between frames too.
     */
    private fun show(activity: Activity, what: String) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        var last: Bitmap? = null
        var alike = 0
        val end = System.currentTimeMillis() + 5000
        var frames = 0
        while ((frames++ < 40 || alike < 10) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            view.draw(Canvas(bitmap))
            if (last?.sameAs(bitmap) == true) alike++ else alike = 0
            last = bitmap.copy(Bitmap.Config.ARGB_8888, false)
            Thread.sleep(20)
        }
        // Hardware rendering draws each view on a canvas of its own size, as a device does.
        System.setProperty("robolectric.pixelCopyRenderMode", "hardware")
        PixelCopy.request(activity.window, bitmap, {}, Handler(Looper.getMainLooper()))
        shadowOf(Looper.getMainLooper()).idle()
        val file = File(dir, "${shots++}-$what.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Showing: ${activity.javaClass.name} (screenshot $file)")
    }

    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        val name = System.getProperty("activity")
        val taps = System.getProperty("tap").orEmpty().split(',').filter { it.isNotBlank() }.toMutableList()
        var intent: Intent? = if (name.isNullOrEmpty()) {
            app.packageManager.getLaunchIntentForPackage(app.packageName)
        } else {
            Intent().setClassName(app, if (name.startsWith(".")) app.packageName + name else name)
        }
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            show(activity, type.simpleName)
            intent = shadowOf(activity).nextStartedActivity
            while (intent == null && taps.isNotEmpty()) {
                val tap = taps.removeAt(0)
                activity.findViewById<android.view.View>(app.resources.getIdentifier(tap, "id", app.packageName)).performClick()
                show(activity, "${type.simpleName}-$tap")
                intent = shadowOf(activity).nextStartedActivity
            }
        }
    }
}
