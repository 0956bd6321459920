/*
 * Drives the hidden environment menu on a HomeActivity that starts with a stored user entry. The
 * test taps the toolbar logo three times, picks the second row, and checks that the choice reaches
 * Environment.curEnvironment, the value Cache returns and the URLs UrlMapper builds. A second
 * triple tap reopens the menu and reads which row it marks.
 */
package com.dalnoren.two

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import androidx.appcompat.app.AlertDialog
import com.dalnoren.two.mapper.shared.UrlMapper
import com.dalnoren.two.model.cache.Environment
import com.dalnoren.two.utils.Cache
import com.dalnoren.two.view.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The secret environment menu on the toolbar logo. */
@RunWith(RobolectricTestRunner::class)
class EnvironmentMenuTest : AppTest() {

    @Test
    fun pickingAcceptationPointsTheApiAtItsPrefixAndTheMenuMarksIt() {
        val context = RuntimeEnvironment.getApplication()
        // The user entry is written before the activity is built, so HomeActivity starts with it;
        // commit writes synchronously, so the value is in place when setup runs.
        context.getSharedPreferences("_user_pref", Context.MODE_PRIVATE).edit()
            .putString("_user_pref", "{\"sub\":\"00000000-0000-0000-0000-000000000000\"}").commit()
        val activity: Activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settle(seconds = 2)

        val logo = activity.findViewById<android.view.View>(R.id.toolbarLogo)
        // Sends three ACTION_DOWN events 50 ms apart (start, start + 50, start + 100) and returns
        // the last dialog ShadowDialog recorded.
        fun tripleTap(start: Long): AlertDialog {
            for (i in 0..2) {
                val time = start + i * 50L
                logo.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
            }
            return ShadowDialog.getLatestDialog() as AlertDialog
        }
        val start = SystemClock.uptimeMillis()
        // Position 1 is the second row; the asserts below show it is the ACCEPTATION entry.
        tripleTap(start).listView.performItemClick(null, 1, 1)
        settle(seconds = 1)

        assertEquals(Environment.ACCEPTATION, Environment.curEnvironment)
        assertEquals(Environment.ACCEPTATION, Cache.getEnvironment(context))
        assertTrue(UrlMapper.getZoekBoxApiUrl("a", "koop").startsWith(server.url() + "/acc/api/v2/"))
        // The menu marks the stored environment.
        assertEquals(1, tripleTap(start + 5000).listView.checkedItemPosition)
    }
}
