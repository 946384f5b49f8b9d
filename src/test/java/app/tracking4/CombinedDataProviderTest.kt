/*
 * Tests CombinedDataProvider, which merges an analytics event with the app data and user data from
 * its two providers into one payload. Both providers are stubs that return fixed objects.
 * buildPayload is a suspend function, so each test runs inside runBlocking. A plain AnalyticsEvent
 * becomes an Event, a CategoryEvent becomes a ProductEvent, and a call with neither a screen nor
 * an event throws IllegalStateException.
 */
package app.tracking4

import analytics.event.Event
import analytics.event.ProductEvent
import analytics.event.VerticalCode
import analytics.events.AnalyticsEvent
import analytics.events.CategoryEvent
import app.AppInfo
import app.account.status.AccountStatus
import app.account.status.UserData
import app.consent4.UserDataProvider
import app.tracking2.AppDataProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import ticketui.position.EventAction

class CombinedDataProviderTest {

    private val app = AppInfo("app", "1.0", "division", "mobile", "cz", "app", "key")
    /**
     * The user's many positional fields are never read on their own; the payload only has to carry
     * this same object.
     */
    private val user = UserData(
        AccountStatus.VERIFIED, 1, null, "player", null, null, null, null, null, null, null, null,
        null, null, null, null, null, "on", null, true, false, false, "A"
    )
    private val provider = CombinedDataProvider(
        object : UserDataProvider {
            // customerId stays null because these tests check only the payload.
            override var customerId: String? = null
            override suspend fun getUserData() = user
        },
        object : AppDataProvider {
            override suspend fun getAppData() = app
        }
    )

    @Test
    fun eventCarriesItsParametersAndTheCurrentAppAndUser() = runBlocking {
        val event = object : AnalyticsEvent {
            override fun screen() = "home"
            override fun action() = "open"
            override fun label() = "banner"
            override fun category() = "lobby"
        }

        val payload = provider.buildPayload(null, event) as Event

        // The name joins screen and action with a dot ("home" and "open" give "home.open").
        // Category, action and label are copied as they are, and properties stay empty because the
        // event gives none.
        assertEquals("home.open", payload.name)
        assertEquals("lobby", payload.category)
        assertEquals("open", payload.action)
        assertEquals("banner", payload.label)
        assertEquals(emptyMap<String, Any?>(), payload.properties)
        assertEquals(app, payload.app)
        assertEquals(user, payload.user)
    }

    @Test
    fun categoryEventBecomesAProductEventWithItsProductFields() = runBlocking {
        val event = CategoryEvent("sportka", "SPORTKA", VerticalCode.LOTERIE, "lobby", 3, "tile", EventAction.CLICK)

        // The product fields come from the CategoryEvent's constructor arguments in order:
        // category, game code, vertical code, placement and position.
        val payload = provider.buildPayload(null, event) as ProductEvent

        assertEquals("sportka", payload.productCategory)
        assertEquals("SPORTKA", payload.productGameCode)
        assertEquals(VerticalCode.LOTERIE, payload.productVerticalCode)
        assertEquals("lobby", payload.productPlacement)
        assertEquals(3, payload.productPosition)
        assertEquals("tile", payload.label)
        assertEquals("show", payload.action)
    }

    @Test(expected = IllegalStateException::class)
    fun neitherScreenNorEventIsRefused() {
        // Both arguments are null, so there is nothing to build a payload from.
        runBlocking { provider.buildPayload(null, null) }
    }
}
