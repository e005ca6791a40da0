/*
 * Robolectric tests of values kept by MySharedPref, each read back through the same application
 * Context. An unlock list keeps a position only once. The notification whitelist reads empty until
 * it is saved. The edge theme starts with six colours and three quarters of max_stroke, and a
 * changed stroke round-trips.
 */
package com.lorbevel.alwaysondisplay.alwayson.display.amoled

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.lorbevel.alwaysondisplay.alwayson.display.amoled.util.MySharedPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MySharedPrefTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun unlockListKeepsEachPositionOnce() {
        MySharedPref.updateListUnLock(context, "list_unlock", 2)
        MySharedPref.updateListUnLock(context, "list_unlock", 5)
        // Adding 2 again leaves the list unchanged, so it keeps first-insertion order: [2, 5].
        MySharedPref.updateListUnLock(context, "list_unlock", 2)
        assertEquals(listOf(2, 5), MySharedPref.getListUnLock(context, "list_unlock"))
    }

    @Test
    fun whitelistIsEmptyUntilSaved() {
        // Robolectric gives each test a fresh application, so saves made by other tests are not
        // seen here.
        assertTrue(MySharedPref.getNotificationsWhitelist(context).isEmpty())
        MySharedPref.updateNotificationWhitelist(context, mutableListOf("a.b", "c.d"))
        assertEquals(listOf("a.b", "c.d"), MySharedPref.getNotificationsWhitelist(context))
    }

    @Test
    fun edgeThemeDefaultsToSixColoursThenRoundTrips() {
        val default = MySharedPref.getThemeUse(context)
        assertEquals(6, default.arrColor.size)
        // The default stroke is the max_stroke dimension times 3/4, compared to within 0.01.
        assertEquals(context.resources.getDimension(R.dimen.max_stroke) * 3 / 4, default.stroke, 0.01f)
        default.stroke = 3f
        MySharedPref.putThemeUse(context, default)
        assertEquals(3f, MySharedPref.getThemeUse(context).stroke, 0.01f)
    }
}
