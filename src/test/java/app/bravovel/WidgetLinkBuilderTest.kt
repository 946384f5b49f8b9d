/*
 * Checks the query parameters, and their order, in the links that WidgetLinkBuilder and
 * LotteryResultsUriBuilder build for one app and one logged-in player. Both builders share the
 * same authority, the app-and-user tracking strategy and the consent parameter provider, but only
 * WidgetLinkBuilder gets the AadUriPart. Each test builds a link and cuts off the query to check
 * the scheme, host and path. It then compares the ordered parameter names, and a few values,
 * against the inputs set in the fields.
 */
package app.bravovel

import android.app.Application
import android.net.Uri
import app.account.status.UserData
import app.consent4.UserDataProvider
import app.AppInfo
import app.res2.CoreConfiguration
import app.tracking.WecomaConsentParamProvider
import app.tracking2.AppDataProvider
import app.webview.chooser.AadUriPart
import app.webview.chooser.AuthorityPart
import consent.service.BravoVelComponent
import consent.service.BravoVelConfiguration
import consent.service.WebLinksConfiguration
import cz.garrimex.bravovel.model.App
import cz.garrimex.hostpage.widget.Widget
import cz.garrimex.loterie.lottery.LotteryTag
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import params.AppAndUserParamsStrategy
import results.LotteryResultsUriBuilder

/** The web links of the host-page widgets and results pages: the parts each link takes, in order. */
@RunWith(RobolectricTestRunner::class)
// Builds its own consent store, which App (holding the app's one) would clash with.
@Config(application = Application::class)
class WidgetLinkBuilderTest {
    private val context = RuntimeEnvironment.getApplication()
    private val app = AppInfo("cz.garrimex.loterie", "11.11.16", "division", "app", "cz", "loterie", "key")
    private val consentConfiguration = BravoVelConfiguration("http://127.0.0.1:1/", App.LOTERIE, "key", "value",
        WebLinksConfiguration("http://127.0.0.1:1/", "app", "1.0", "http://127.0.0.1:1/"))
    private val player = object : UserDataProvider {
        override val customerId: String? = "P1"
        // Throws if called, so a test fails if building a link reads the full user data instead of
        // the customerId P1.
        override suspend fun getUserData(): UserData = error("not read by links")
    }
    private val authority = AuthorityPart("www.loterie.test")
    /**
     * The tests expect this strategy's appId, appVersion and playerId parameters to carry the
     * AppInfo values cz.garrimex.loterie and 11.11.16 and the player's customerId P1.
     */
    private val tracking = AppAndUserParamsStrategy(object : AppDataProvider {
        override suspend fun getAppData() = app
    }, player)
    /**
     * The provider reads a consent repository that BravoVelComponent builds with the test
     * application context, and every link here carries its wecomaConsents parameter.
     */
    private val consents = WecomaConsentParamProvider(
        BravoVelComponent(context, consentConfiguration) { emptyMap() }.createRepository(), player)
    /**
     * This builder gets the AadUriPart. Its deposit links end with disable-aad, but its open-page
     * link carries no such parameter.
     */
    private val builder = WidgetLinkBuilder(authority, tracking, consents, AadUriPart(CoreConfiguration(true, "ref")))

    /**
     * Lists the parameter names in the order they first appear in the query. Because it is a set,
     * a repeated name shows once, but names that differ only in case, such as playerid and
     * playerId, stay separate.
     */
    private fun Uri.queryNames() = queryParameterNames.toList()

    @Test
    fun depositLinkCarriesTheMethodSessionPlayerTrackingAndConsents() = runBlocking {
        val uri = builder.buildDepositUri(WidgetBrowserPayload(Widget.DEPOSIT_CARD, "P1", "T1"))

        // The authority gives only the host, yet the link starts with https. substringBefore drops
        // the query, so only the scheme, host and path are compared.
        assertEquals("https://www.loterie.test/mobilni-aplikace/vklad", uri.toString().substringBefore('?'))
        // The payload fields sit between the consents and the tracking parameters. DEPOSIT_CARD
        // gives paymentid=card, the second payload argument gives playerid and the third, T1,
        // gives SessionToken, all next to NeoDL=Deposit.
        assertEquals(listOf("wecomaConsents", "NeoDL", "paymentid", "SessionToken", "playerid", "appId",
            "appVersion", "playerId", "disable-aad"), uri.queryNames())
        assertEquals("Deposit", uri.getQueryParameter("NeoDL"))
        assertEquals("card", uri.getQueryParameter("paymentid"))
        assertEquals("T1", uri.getQueryParameter("SessionToken"))
        assertEquals("cz.garrimex.loterie", uri.getQueryParameter("appId"))
        assertEquals("11.11.16", uri.getQueryParameter("appVersion"))
        assertEquals("P1", uri.getQueryParameter("playerId"))

        // A widget that is no deposit method, a logged-out player and no session drop their parameters.
        val plain = builder.buildDepositUri(WidgetBrowserPayload(Widget.DEPOSIT, null, null))
        // With DEPOSIT, null and null, paymentid, playerid and SessionToken vanish and the
        // remaining names keep their order. playerId is still present because it comes from the
        // tracking strategy.
        assertEquals(listOf("wecomaConsents", "NeoDL", "appId", "appVersion", "playerId", "disable-aad"),
            plain.queryNames())
    }

    @Test
    fun openPageAndResultsLinks() = runBlocking {
        // Open-page links put the tracking parameters first and the consents after them, unlike
        // deposit links, where wecomaConsents leads.
        val page = builder.buildOpenPageUri(null, "info")
        assertEquals(listOf("appId", "appVersion", "playerId", "wecomaConsents", "eventName", "customInfo"),
            page.queryNames())
        assertEquals("openPage", page.getQueryParameter("eventName"))

        // Uri.parse is applied to the results builder's return value, so that value is a String
        // that must be parsed before its parts can be read.
        val results = Uri.parse(LotteryResultsUriBuilder(authority, tracking, consents)
            .buildResultsUri(LotteryTag.SPORTKA))
        // The lottery's tag is the only variable segment of the path, between /loterie/ and
        // /vysledky.
        assertEquals("/loterie/${LotteryTag.SPORTKA.tag}/vysledky", results.path)
        assertEquals("true", results.getQueryParameter("mobileview"))
        // In results links, mobileview follows the consents directly, and there is no disable-aad
        // because this builder gets no AadUriPart.
        assertEquals(listOf("wecomaConsents", "mobileview", "appId", "appVersion", "playerId"), results.queryNames())
    }
}
