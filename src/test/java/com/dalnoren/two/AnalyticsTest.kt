/*
 * Checks what the app reports: interaction logs, statistics, Lorrovia events and variables, and
 * the review-prompt counter. posted parses each recorded request body on a path as a JSON object,
 * so the tests can read its fields. The review test seeds the counter at 9 in shared preferences.
 * It then opens a listing, which raises the count to 10. A fresh launch then marks the prompt as
 * shown and resets the count to 0.
 */
package com.dalnoren.two

import android.view.View
import com.dalnoren.two.features.objectdetail.ObjectDetailActivity
import com.dalnoren.two.model.statistics.StatisticType
import com.dalnoren.two.view.home.HomeActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lorrovia.sdk.ubform.Lorrovia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Interaction logging, statistics and Lorrovia events, the in-app review prompt. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest : AppTest() {

    /**
     * asJsonObject throws when a body is not a JSON object.
     */
    private fun posted(path: String): List<JsonObject> =
        server.requests(path).map { JsonParser.parseString(it.body()).asJsonObject }

    @Test
    fun homeResultsAreLoggedAsASearchInteraction() {
        val home = launchLauncher()
        // Both the logged interaction and the shown count must be there before they are compared.
        settle { posted("Stat/LogInteraction").any { it["InteractionType"].asString == "Search.Results" } && visibleTexts(home).any { it.endsWith("resultaten in koop") } }

        val interaction = posted("Stat/LogInteraction").first { it["InteractionType"].asString == "Search.Results" }
        // The count is the first word of the header: for "1234 resultaten in koop" it is 1234.
        val total = visibleTexts(home).first { it.endsWith("resultaten in koop") }.substringBefore(" ").toInt()
        assertEquals(total, interaction["Paging"].asJsonObject["Count"].asInt)
        assertTrue(interaction.toString(), interaction["GlobalIds"].asJsonArray.size() > 0)
        // No one signs in during this test, so the interaction must be anonymous.
        assertTrue(interaction["IsAnonymous"].asBoolean)
        assertTrue(interaction["UUID"].asString.isNotBlank())
    }

    @Test
    fun openingAListingRecordsItsOverviewStatistic() {
        val home = launchLauncher() as HomeActivity
        settle(seconds = 2)
        // The detail page is opened by its URL on the test server, without a tap on a row.
        home.showDetailPage(server.url() + "/api/v2/Aanbod/Detail/Koop/6402111/")
        val detail = follow<ObjectDetailActivity>(home)
        settle { server.requests("Stat/RegistreerStatistiek").isNotEmpty() }

        // single() also fails the test unless exactly one statistic was posted.
        val statistic = posted("Stat/RegistreerStatistiek").single()
        assertEquals(6402111L, statistic["GlobalIds"].asJsonArray[0].asLong)
        // The id is compared with the enum's value, not with a literal.
        assertEquals(StatisticType.BEKEKEN_OVERZICHT.value, statistic["StatistiekId"].asInt)
        assertTrue(detail.window.decorView.isShown)
    }

    @Test
    fun accountTabSendsItsLorroviaEventAndVariables() {
        val home = launchLauncher()
        settle(seconds = 2)
        home.findViewById<View>(R.id.action_account).performClick()
        settle { Lorrovia.sentEvents.contains("open-screen-service") }

        assertTrue(Lorrovia.sentEvents.toString(), Lorrovia.sentEvents.contains("open-screen-service"))
        // Lorrovia's variables are strings, so the signed-out state is the text "false".
        assertEquals(Lorrovia.customVariables.toString(), "false", Lorrovia.customVariables["logged-in"])
    }

    @Test
    fun tenthListingOpenedBringsTheReviewPromptOnTheNextStart() {
        val context = RuntimeEnvironment.getApplication()
        // The counter and the shown flag live in two preference files, each with a key of the same
        // name.
        val count = context.getSharedPreferences("playstore_review_threshold_count", 0)
        val shown = context.getSharedPreferences("playstore_review_previously_shown", 0)
        // Nine listings were opened in earlier sessions.
        count.edit().putInt("playstore_review_threshold_count", 9).commit()
        val home = launchLauncher() as HomeActivity
        settle(seconds = 2)
        // The prompt has not been shown before the tenth listing.
        assertFalse(shown.getBoolean("playstore_review_previously_shown", false))

        home.showDetailPage(server.url() + "/api/v2/Aanbod/Detail/Koop/6402111/")
        follow<ObjectDetailActivity>(home)
        // The count is already 10 once the detail activity is set up.
        assertEquals(10, count.getInt("playstore_review_threshold_count", 0))
        // The second launch is the next start: it reads the count of 10 and shows the prompt.
        launchLauncher()
        settle(seconds = 2)

        assertTrue(shown.getBoolean("playstore_review_previously_shown", false))
        assertEquals(0, count.getInt("playstore_review_threshold_count", -1))
    }
}
