/*
 * Runs SyndicateRequestService on rules from TestRulesServer kept in a Robolectric rules database,
 * a SyndicateOfferCache that prices shares from those rules, and in-memory objects for the
 * syndicate API, the notification API and the user. The API object records each create and update
 * request and answers with a group built from that request, so the tests read back exactly what
 * the service sent. Joining goes through updateSyndicate and creating through createSyndicate;
 * afterwards a notification goes out only when notify is true, and the balance refresh is asked in
 * both flows.
 */
package cylalix

import app.betting.error.IgtErrorMapper
import app.betting.error.UnexpectedRuntimeException
import app.di.factories.CylalixApiService
import app.di.factories.SyndicateNotificationApi
import app.math.WinningsCalculator
import app.model.draw.BetStatus
import app.model.draw.SyndicateSizeCategory
import app.pricing.SyndicatePricer
import app.product.ProductType
import app.remote.RemoteSource
import app.rules.RulesModule
import app.rules.TestRulesServer
import app.syndicate.cache.SyndicateOfferCache
import app.wager.convert.WagerRequestMapper
import cz.garrimex.loterie.bettingapi.model.response.WagerResponse
import cz.garrimex.loterie.cylalix.detail.model.ObreVex
import cz.garrimex.loterie.cylalix.services.CylalixNotificationConfig
import cz.garrimex.loterie.cylalix.services.model.SyndicateNotificationRequest
import cz.garrimex.loterie.cylalix.services.model.create.request.CreateSyndicateRequest
import cz.garrimex.loterie.cylalix.services.model.detail.ObreVexResponse
import cz.garrimex.loterie.cylalix.services.model.marketplace.DrawSyndicateResponse
import cz.garrimex.loterie.cylalix.services.model.marketplace.SyndicateGroupResponse
import cz.garrimex.loterie.ticket.syndicate.Syndicate
import cz.garrimex.loterie.ticket.syndicate.SyndicateSize
import cz.garrimex.loterie.ticket.syndicate.SyndicateType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import lottery.syndicate.convert.toShareDetail
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import syndicate.notify.SyndicateNotifier
import syndicate4.SyndicateTicketFactory
import ticket.board.TicketBuilder
import java.time.LocalDateTime

/** Create a syndicate, and join one (buy shares): the shares are sent on the syndicate's wager at the cached share price, then the member is notified and the balance refreshed. */
@RunWith(RobolectricTestRunner::class)
class SyndicateRequestServiceTest {
    private val context = RuntimeEnvironment.getApplication()
    private val rulesDb = RulesModule.provideRulesDb(context)
    /**
     * Each game's rules come from TestRulesServer.rules and are stored in rulesDb, which close()
     * shuts after each test.
     */
    private val rules = TestRulesServer { TestRulesServer.rules(it) }.repository(context, rulesDb)
    /**
     * The same rules feed the offer cache and the ticket factory, so the expected share price and
     * the one the service charges both come from offers.
     */
    private val offers = SyndicateOfferCache(rules, SyndicatePricer(SyndicateTicketFactory(TicketBuilder(rules), rules), WinningsCalculator(rules)))
    /**
     * The join deadline the API's answer reports and the notification request is expected to
     * carry.
     */
    private val deadline = LocalDateTime.of(2026, 1, 3, 18, 0)

    /** The syndicate server: keeps each PUT and answers it with the syndicate's group. */
    private val updates = mutableListOf<CreateSyndicateRequest>()
    /**
     * Requests seen by createSyndicate only; joins land in updates instead.
     */
    private val creations = mutableListOf<CreateSyndicateRequest>()
    private val api = object : CylalixApiService {
        // The listing and count calls are not part of these flows; reaching one fails the test
        // with "not called".
        override suspend fun getMyCylalix(gameNames: String?, size: Int?, pageNumber: Int?, statuses: String?) = error("not called")
        override suspend fun searchPublicCylalix(
            drawDays: String?, syndicateSizes: String?, gameNames: String?, minFractions: Int?, maxFractions: Int?,
            syndicateName: String?, minRemainingPrice: Int?, maxRemainingPrice: Int?, minRemainingPercentage: Int?,
            maxRemainingPercentage: Int?, size: Int?, pageNumber: Int?, statuses: List<String>?,
        ) = error("not called")
        override suspend fun publicCylalixCount(
            drawDays: String?, syndicateSizes: String?, gameNames: String?, minFractions: Int?, maxFractions: Int?,
            syndicateName: String?, minRemainingPrice: Int?, maxRemainingPrice: Int?, minRemainingPercentage: Int?,
            maxRemainingPercentage: Int?, statuses: String?, countRecordsOnly: Boolean,
        ) = error("not called")
        override suspend fun createSyndicate(request: CreateSyndicateRequest): SyndicateGroupResponse {
            creations += request
            // The answer is built by updateSyndicate with the id group-new, then the request that
            // call added is removed, so a creation leaves updates unchanged and only creations
            // grows.
            return updateSyndicate(request.copy(id = "group-new")).also { updates.removeAt(updates.lastIndex) }
        }
        override suspend fun getObreVex(id: String): ObreVexResponse = error("not called")
        override suspend fun updateSyndicate(request: CreateSyndicateRequest): SyndicateGroupResponse {
            updates += request
            // The answer carries wager id 1234, which the service returns, and the request's own
            // parts, game, id, name, size and type; id and name are read with !!, so a request
            // without them fails here, which is why createSyndicate sets the id first.
            return SyndicateGroupResponse(
                LocalDateTime.of(2026, 1, 1, 10, 0), deadline,
                DrawSyndicateResponse(request.drawSyndicate.partsPerWager, 10, 5,
                    WagerResponse(null, emptyList(), "1234", null, 1, request.drawSyndicate.wager.gameName, 0, "", null)),
                request.id!!, "leader", request.name!!, request.size, BetStatus.ACTIVE, request.type, emptyList(),
            )
        }
    }
    private val notifications = mutableListOf<SyndicateNotificationRequest>()
    /**
     * Each notification request the notifier sends is recorded in notifications.
     */
    private val notifier = SyndicateNotifier(object : SyndicateNotificationApi {
        override suspend fun sendNotificationSettings(request: SyndicateNotificationRequest) { notifications += request }
        override suspend fun getPushNotificationConfig() = CylalixNotificationConfig(true)
    })

    /** The signed-in user as the service sees them: whether they are barred now, and the balance refreshes asked. */
    private class User(val barred: Boolean) : RemoteSource {
        val refreshes = mutableListOf<Boolean>()
        // The service asks this after sending the shares; true makes it refuse.
        override suspend fun fetchData() = barred
        // Each balance refresh is recorded with its flag; the tests expect one call with true.
        override suspend fun fetchDataWithRefresh(z: Boolean) { refreshes += z }
    }

    private fun service(user: User) =
        SyndicateRequestService(notifier, api, WagerRequestMapper(), IgtErrorMapper(), rules, offers, user)

    /**
     * Someone else's public SPORTKA_S group with 5 unsold shares, a generated ticket and the
     * shared deadline.
     */
    private fun detail() = runBlocking(Dispatchers.IO) {
        ObreVex(
            id = "group-7", wagerId = "1234", name = "Friday players", isNameGenerated = false, isOwner = false,
            ticket = SyndicateTicketFactory(TicketBuilder(rules), rules).generateTicket(SyndicateSize.SPORTKA_S),
            usersShares = 0, unsoldShares = 5, type = SyndicateType.PUBLIC, size = SyndicateSize.SPORTKA_S,
            deadlineToJoin = deadline, playerWinning = null, memberIds = emptyList(), userOwnShares = false,
        )
    }

    @After
    fun close() = rulesDb.close()

    @Test
    fun joiningSendsTheSharesAtTheSharePriceThenNotifiesAndRefreshesTheBalance() = runBlocking(Dispatchers.IO) {
        val user = User(barred = false)
        // Read from the same cache the service uses, so the expected total follows the rules.
        val pricePerShare = offers.getOffer(SyndicateSize.SPORTKA_S).pricePerShare

        // toShareDetail(3) asks for three shares of group-7, which goes out as an update of that
        // group.
        val wagerId = service(user).createSyndicateFromTicket(detail().toShareDetail(3), notify = true)

        assertEquals("1234", wagerId)
        val sent = updates.single()
        assertEquals("group-7", sent.id)
        // SPORTKA_S is sent as size category S.
        assertEquals(SyndicateSizeCategory.S, sent.size)
        assertEquals(3, sent.drawSyndicate.partsPerWager)
        assertEquals(ProductType.SYNDICATE, sent.drawSyndicate.wager.type)
        // The wager costs the three shares: the cached price of one share times three.
        assertEquals(pricePerShare.multiply(3.toBigDecimal()).toLong(), sent.drawSyndicate.wager.price)
        // With notify true, one notification request goes out for wager 1234 with the deadline
        // from the API's answer.
        assertEquals(listOf(SyndicateNotificationRequest("1234", deadline)), notifications)
        assertEquals(listOf(true), user.refreshes)
    }

    @Test
    fun creatingPostsTheNewSyndicateWithTheLeadersSharesAndItsOwnPrice() = runBlocking(Dispatchers.IO) {
        val user = User(barred = false)
        val ticket = detail().ticket
        // A new private syndicate in which the leader takes 2 shares; it has no id yet.
        val syndicate = Syndicate(ticket, SyndicateSize.SPORTKA_S, "Friday players", SyndicateType.PRIVATE, shares = 2)

        assertEquals("1234", service(user).createSyndicate(syndicate, notify = false))

        val sent = creations.single()
        // No id is sent: the API object gives the new group its id.
        assertEquals(null, sent.id)
        assertEquals("Friday players", sent.name)
        assertEquals(SyndicateType.PRIVATE, sent.type)
        assertEquals(2, sent.drawSyndicate.partsPerWager)
        // Two shares at the cached share price, the same rule as joining.
        assertEquals(offers.getOffer(SyndicateSize.SPORTKA_S).pricePerShare.multiply(2.toBigDecimal()).toLong(), sent.drawSyndicate.wager.price)
        // With notify false no notification goes out, yet the balance is still refreshed.
        assertEquals(emptyList<SyndicateNotificationRequest>(), notifications)
        assertEquals(listOf(true), user.refreshes)
    }

    @Test
    fun aBarredUserIsRefusedAfterTheSharesWereSentAndNoNotificationIsAskedWithoutConsent() {
        // The barred answer makes the service throw UnexpectedRuntimeException.
        assertThrows(UnexpectedRuntimeException::class.java) {
            runBlocking(Dispatchers.IO) { service(User(barred = true)).createSyndicateFromTicket(detail().toShareDetail(1), notify = false) }
        }
        // The update had already gone out before the user check refused.
        assertEquals(1, updates.size)
        assertEquals(emptyList<SyndicateNotificationRequest>(), notifications)
    }
}
