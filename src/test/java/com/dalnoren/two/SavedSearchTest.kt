/*
 * Saves the current search from two places, the home screen's save button and the bell on the
 * filter screen, and checks the alert bar that reports the save. Each test launches home on a
 * controlled clock with a signed-in profile and lets saveFromDialog confirm the dialog. It then
 * compares the server's saved searches for userId with the path of the last result-list request,
 * so the saved search has to be exactly the one last listed.
 */
package com.dalnoren.two

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.dalnoren.two.features.savedsearch.SavedSearchDialog
import com.dalnoren.two.view.search.SearchFilterActivity
import com.dalnoren.two.view.shared.AlertBar
import com.dalnoren.two.view.shared.base.BaseFundaActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Saving the search from the home button and from the filter bell, with the bell's tooltip. */
@RunWith(RobolectricTestRunner::class)
class SavedSearchTest : AppTest() {

    /**
     * A fixed id under which the profile is stored and under which the server's saved searches are
     * read back.
     */
    private val userId = "5b1f0c1e-0000-4000-8000-000000000009"

    /** A signed-in user's profile, stored where the app's own sign-in stores it. */
    @Before
    fun signIn() {
        storeProfile(userId, "zoeker@example.org")
    }

    /** The search the app last listed, as the segments of its result-list request. */
    private fun listedSearch() = server.requests("Aanbod/ResultList/").last().path.substringAfter("Aanbod/ResultList/")

    /**
     * Waits for the dialog tagged "saveSearch", lets it settle for a second and taps save. It
     * returns only once the server holds a saved search and the dialog is no longer added, so
     * callers can compare results right away.
     */
    private fun saveFromDialog(activity: FragmentActivity) {
        settle(clock = true) { activity.supportFragmentManager.findFragmentByTag("saveSearch") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("saveSearch") as SavedSearchDialog
        settle(1, clock = true)
        dialog.binding.buttonSave.performClick()
        settle(clock = true) { server.savedSearches(userId).isNotEmpty() && !dialog.isAdded }
    }

    @Test
    fun homeButtonSavesTheCurrentSearch() {
        val home = launchHome(clock = true) as FragmentActivity
        val fab = home.findViewById<View>(R.id.fab_save_search)
        assertTrue(fab.isShown)
        // The confirmation drops in under the toolbar and fades out again: what it says is read as it comes.
        val shown = mutableListOf<String>()
        // Every child added to the container brings all its texts into shown, and removals are
        // ignored. A second alert would add a second entry, which the exact list comparison below
        // rejects.
        home.findViewById<ViewGroup>(R.id.alertContainer).setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) {
                shown += texts(child)
            }

            override fun onChildViewRemoved(parent: View, child: View) {}
        })
        fab.performClick()
        saveFromDialog(home)

        // Exactly one saved search is expected, equal to the segments of the last result-list
        // request.
        assertEquals(listOf(listedSearch()), server.savedSearches(userId))
        settle(2, clock = true) { shown.isNotEmpty() }
        assertEquals(listOf(home.getString(R.string.saved_search_success)), shown)
    }

    @Test
    fun fadingAlertsLeaveTheNoInternetBarStanding() {
        val home = launchHome(clock = true) as BaseFundaActivity
        val offline = home.getString(R.string.no_internet_connection)
        // The no-internet bar goes up first, and two error alerts are shown over it a second
        // later.
        home.showNoInternetConnectionError()
        settle(1, clock = true)
        AlertBar.showError(home, "Opslaan mislukt")
        AlertBar.showError(home, "Opnieuw mislukt")
        // After four more seconds both errors must have faded out while the no-internet bar still
        // shows; the first assert prints all visible texts if it fails.
        settle(4, clock = true)
        assertTrue(visibleTexts(home).toString(), visibleTexts(home).any { it.contains(offline) })
        assertTrue(visibleTexts(home).none { it.contains("mislukt") })
    }

    @Test
    fun filterBellShowsTheTooltipThenSavesTheSearch() {
        val home = launchHome(clock = true)
        val filter = openFilters(home)
        // Waits until the application's shadow reports a popup window, which is the tooltip.
        settle(clock = true) { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow != null }

        val tooltip = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(tooltip.isShowing)
        // findViewsWithText fills the list with the tooltip's views whose text matches the
        // save-search tooltip string, and single() requires exactly one such view.
        val text = ArrayList<View>().also {
            tooltip.contentView.findViewsWithText(it, filter.getString(R.string.tooltip_save_search), View.FIND_VIEWS_WITH_TEXT)
        }
        assertTrue(text.single().isShown)
        filter.findViewById<View>(R.id.toolbar_bell).performClick()
        saveFromDialog(filter)

        assertEquals(listOf(listedSearch()), server.savedSearches(userId))
        // A bell tap uses up the tooltip: the filter screen shows it no more.
        Robolectric.buildActivity(SearchFilterActivity::class.java).setup()
        settle(1, clock = true)
        // The second filter screen opens no new popup: the latest popup is still the first tooltip
        // instance.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow === tooltip)
    }
}
