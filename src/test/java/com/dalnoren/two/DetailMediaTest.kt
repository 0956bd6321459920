/*
 * Opens a listing's detail page for different listing ids and follows each media entry to its
 * screen: the photo viewer from the header image, the floor plan viewer, video, 360° photos and
 * monthly costs. openDetail goes through HomeActivity.showDetailPage and waits for the main image.
 * Each test then asserts what the media screen loaded, mostly through Robolectric shadows of
 * WebView, VideoView and dialogs and through the requests the test server saw. pick reads the rows
 * of the latest picker dialog, compares their labels in order with the expected list and taps one.
 */
package com.dalnoren.two

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ListView
import android.widget.TextView
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.caldatia.floorplannerviewer.FPViewerFragment
import com.dalnoren.two.features.mli.MLIActivity
import com.dalnoren.two.features.objectdetail.ObjectDetailActivity
import com.dalnoren.two.model.cache.Environment
import com.dalnoren.two.view.home.HomeActivity
import com.dalnoren.two.view.objectdetail.MediaActivity
import com.dalnoren.two.view.objectdetail.Photo360Activity
import com.dalnoren.two.view.objectdetail.PhotoViewerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The listing's media from its detail page: photos, video and floor plan, 360° photos, monthly costs. */
@RunWith(RobolectricTestRunner::class)
class DetailMediaTest : AppTest() {

    @Test
    fun tappingTheHeaderPhotoOpensThePhotosFullScreenOnce() {
        val detail = openDetail(6402111)
        var header = detail.findViewById<View>(R.id.object_main_image)
        // Walks up from the main image to the nearest ConstraintLayout ancestor, the view that
        // handles the tap. Without one, the cast fails at the root.
        while (header !is ConstraintLayout) header = header.parent as View
        val t = SystemClock.uptimeMillis()
        // A down and an up 50 ms apart at (5, 5) inside the header make one tap.
        header.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        header.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))

        val viewer = follow<PhotoViewerActivity>(detail)
        // Null means the tap started the viewer only once.
        assertNull(shadowOf(detail).nextStartedActivity)
        val pager = viewer.findViewById<ViewPager>(R.id.pager)
        // Six pages, one for each photo of this listing.
        assertEquals(6, pager.adapter!!.count)
        // The first image, 6402111-1, must have been fetched from the media path.
        settle { server.requests("/media/6402111-1/").isNotEmpty() }
        assertTrue(server.requests().toString(), server.requests("/media/6402111-1/").isNotEmpty())
    }

    @Test
    fun floorPlanShowsItsFloorsAndSwitchesFloorAndMode() {
        val detail = openDetail(6402228)
        clickText(detail, "Plattegrond")
        val media = follow<MediaActivity>(detail)
        settle { media.supportFragmentManager.findFragmentById(R.id.viewerfragment) != null }
        val viewer = media.supportFragmentManager.findFragmentById(R.id.viewerfragment) as FPViewerFragment
        // The viewer's WebView is the first child of the fragment's view.
        val web = (viewer.view as ViewGroup).getChildAt(0) as WebView
        // Robolectric's WebView never finishes loading a page: the viewer's page is done here.
        shadowOf(web).webViewClient.onPageFinished(web, "file:///android_asset/com.caldatia.floorplannerviewer/main.htm")
        val floor = media.findViewById<TextView>(R.id.floor)
        settle { floor.isShown }
        assertEquals("Begane grond", floor.text.toString())

        media.findViewById<View>(R.id.selector).performClick()
        // The floors must be listed in this order; picking the third one is expected to end in
        // loadDesign(3) below.
        pick(listOf("Begane grond", "Eerste verdieping", "Tweede verdieping"), "Tweede verdieping")
        assertEquals("Tweede verdieping", floor.text.toString())
        settle { shadowOf(web).lastLoadedUrl.contains("loadDesign") }
        assertEquals("javascript:fpViewerAndroid.loadDesign(3)", shadowOf(web).lastLoadedUrl)

        media.findViewById<View>(R.id.textView3d).performClick()
        // The 3D label switches the viewer's mode, and only that label ends up selected.
        assertEquals(FPViewerFragment.ViewMode.Mode3D, viewer.viewMode)
        assertTrue(media.findViewById<View>(R.id.textView3d).isSelected && !media.findViewById<View>(R.id.textView2d).isSelected)
    }

    @Test
    fun videoPlaysTheQualityTheConnectionAllows() {
        val detail = openDetail(6402160)
        clickText(detail, "Video")
        val media = follow<MediaActivity>(detail)
        settle { media.findViewById<View>(R.id.surface_view) != null }
        val video = media.findViewById<VideoView>(R.id.surface_view)
        // The middel file is the video quality expected for the test's connection.
        assertEquals(server.url() + "/media/video/6402160/middel.mp4", shadowOf(video).videoURIString)
    }

    @Test
    fun photos360ShowTheFirstRoomAndSwitchRooms() {
        val detail = openDetail(6402486)
        clickText(detail, "360° foto's")
        val photos = follow<Photo360Activity>(detail)
        val room = photos.findViewById<TextView>(R.id.room)
        settle { room.text.isNotEmpty() }
        assertEquals("Woonkamer", room.text.toString())
        val web = photos.findViewById<WebView>(R.id.webView360)
        // The first room's page is 1.html; picking Keuken loads 2.html.
        assertEquals(server.url() + "/media/360/6402486/1.html", shadowOf(web).lastLoadedUrl)

        photos.findViewById<View>(R.id.selector).performClick()
        pick(listOf("Woonkamer", "Keuken", "Tuin"), "Keuken")
        assertEquals("Keuken", room.text.toString())
        assertEquals(server.url() + "/media/360/6402486/2.html", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun photos360ThatCannotBeLoadedEndInAnErrorNotACrash() {
        // The screen as the detail page starts it, for a listing whose 360° photos are gone (404).
        val detail = openDetail(6402111)
        val intent = Intent(detail, Photo360Activity::class.java)
            .putExtra(Photo360Activity.INTENT_EXTRA_URL, Environment.curEnvironment.webAPIUrlPrefix + "Aanbod/Media/6402111/Fotos360")
            .putExtra("gtm_payload", detail.gtmPayload)
        val photos = Robolectric.buildActivity(Photo360Activity::class.java, intent).setup().get()
        // Waits for both the request and a dialog, because the error dialog appears only after the
        // 404 answer.
        settle { server.requests("Aanbod/Media/6402111/Fotos360").isNotEmpty() && ShadowDialog.getLatestDialog() != null }
        assertEquals(404, server.requests("Aanbod/Media/6402111/Fotos360").single().status())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // An empty room name shows that nothing from the failed load reached the screen.
        assertTrue(photos.findViewById<TextView>(R.id.room).text.isEmpty())
    }

    @Test
    fun monthlyCostsOpenWithThePriceAndThePrivacyNote() {
        val detail = openDetail(6402111)
        clickText(detail, "Bereken je maandlasten")
        val mli = follow<MLIActivity>(detail)
        val texts = visibleTexts(mli)
        // The privacy note must be visible as soon as the screen opens.
        assertTrue(texts.toString(), texts.contains("Door verder te gaan deel je de vraagprijs met onze hypotheekpartner."))
        val web = allViews(mli.window.decorView).filterIsInstance<WebView>().single()
        // The page URL carries the asking price as the prijs query value.
        assertEquals(server.url() + "/content/maandlasten?prijs=525000", shadowOf(web).lastLoadedUrl)
    }

    // ---- the way there ----

    /** Home screen, then the detail page as the app opens it for a listing link. */
    private fun openDetail(globalId: Long): ObjectDetailActivity {
        val home = launchLauncher() as HomeActivity
        home.showDetailPage(Environment.curEnvironment.webAPIUrlPrefix + "Aanbod/Detail/Koop/$globalId/")
        val detail = follow<ObjectDetailActivity>(home)
        settle { detail.findViewById<View>(R.id.object_main_image) != null }
        return detail
    }

    /** In the picker dialog that is showing: checks the options and taps one. */
    private fun pick(options: List<String>, option: String) {
        // Uses the most recent dialog, so this must run right after the selector has opened it.
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<ListView>(R.id.itemList)
        // Rows are built from the adapter directly, so every option is checked even if the list is
        // not laid out.
        val rows = (0 until list.adapter.count).map { list.adapter.getView(it, null, list) }
        assertEquals(options, rows.map { it.findViewById<TextView>(R.id.itemText).text.toString() })
        // An option not in options gives index -1 and an IndexOutOfBoundsException.
        rows[options.indexOf(option)].performClick()
        // The picker closing shows that the tap was handled.
        settle { !dialog.isShowing }
    }

}
