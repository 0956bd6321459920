/*
 * Checks that a fetched communication message shows once. The test waits until the messages are
 * stored in the "communicate_messages" preferences and prices show. It then resumes the home
 * screen, and the message dialog appears. After the dialog is closed, a second resume shows
 * nothing, and the dialog's media is requested only once.
 */
package com.dalnoren.two

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.dalnoren.two.features.communicate.ComMsgDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** In-app communication messages: fetched at the app's start, shown once on the result list. */
@RunWith(RobolectricTestRunner::class)
class ComMsgTest : AppTest() {

    @Test
    fun aFetchedMessageShowsOnceOnTheResultList() {
        val context = RuntimeEnvironment.getApplication()
        // The controller is kept so that the test can drive the activity's lifecycle.
        val controller = launcher().setup()
        val home = controller.get() as FragmentActivity
        settle { context.getSharedPreferences("communicate_messages", 0).contains("key_messages") && visibleTexts(home).any { it.startsWith("€ ") } }

        // The result list resumes (again, if the messages came after it first did).
        controller.pause().stop().restart().start().resume()
        // The wait ends at the first request under /media/animatie/.
        settle { server.requests("/media/animatie/").isNotEmpty() }
        val dialog = messageDialog(home)!!
        // Blank texts are dropped and the rest compared as a set, so their order does not matter.
        assertEquals(setOf("Zoeken op de kaart", "Verschuif de kaart om woningen in een ander gebied te zien.", "Begrepen"), texts(dialog.requireView()).filter { it.isNotBlank() }.toSet())

        dialog.requireView().findViewById<View>(R.id.icon_close).performClick()
        settle(seconds = 1)
        controller.pause().stop().restart().start().resume()
        settle(seconds = 1)
        // After the close, no dialog exists by that tag, and both resumes together fetched the
        // media once.
        assertNull(messageDialog(home))
        assertTrue(server.requests("/media/animatie/").size == 1)
    }

    /**
     * The cast is nullable, so a missing fragment gives null.
     */
    private fun messageDialog(home: FragmentActivity) = home.supportFragmentManager.findFragmentByTag(ComMsgDialog.TAG) as DialogFragment?
}
