/*
 * Tests the bets repository and RetryingBetLoader against BetsServer, an in-memory BetsApi that
 * hands out queued pages and records every list query and detail id. repository() builds
 * MyBetMapper with a resolver that never finds a syndicate and a fixed Sportka cut-off date. The
 * first test drives the retry loop through two pages. The second maps one page of five wagers and
 * checks each row's type, status, badges and repeat state. The wager and wagerDetail helpers fill
 * every response field and leave only the cases' own values to vary.
 */
package app.bets2

import app.bet.RepeatAvailable
import app.bets.model.GameKind
import app.betting.error.IgtErrorMapper
import app.evtavio.api.BetsApi
import app.lottery.model.GameStatusFilter
import app.navigation.SportkaShorteningConfig
import app.product.ProductType
import app.ticket.model.RoundState
import app.ticket.model.TicketStatus
import app.ticket.model.TicketType
import bet.badge.BetBadgeCancelled
import bet.badge.BetBadgeInProgress
import bet.badge.BetBadgeRegularWinning
import bet.badge.BetPayableException
import cz.garrimex.loterie.bettingapi.model.request.evtavio.BetCancellationRequest
import cz.garrimex.loterie.bettingapi.model.request.evtavio.CreateFavouriteBetRequest
import cz.garrimex.loterie.bettingapi.model.request.wager.WagerRequest
import cz.garrimex.loterie.bettingapi.model.response.evtavio.MyBetResponse
import cz.garrimex.loterie.bettingapi.model.response.evtavio.MyBetWrapperResponse
import cz.garrimex.loterie.bettingapi.model.response.evtavio.MyBrileRoResponse
import cz.garrimex.loterie.bettingapi.model.response.evtavio.WagerDetailResponse
import cz.garrimex.loterie.bettingapi.model.response.favourites.FavouriteBetListResponse
import cz.garrimex.loterie.bettingapi.model.response.wager.SelbeLorResponse
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.syndicate.SyndicateMetadata
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import resolve.Resolver
import java.math.BigDecimal
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * The my-bets list: pages of wagers from the bets API, mapped to list rows by MyBetMapper, and the open-bets
 * loader that reloads a page until every bet in it has a status the list shows.
 */
class RetryingBetLoaderTest {

    /** The bets API as the server answers it: queued pages of wagers, and the query of every list call. */
    private class BetsServer(vararg pages: List<MyBetResponse>) : BetsApi {
        /**
         * Pages are served in queue order.
         */
        val pages = ArrayDeque(pages.toList())
        /**
         * Each entry holds the statuses, page, game string and page size; dateFrom is not
         * recorded.
         */
        val listCalls = mutableListOf<List<Any?>>()
        val detailCalls = mutableListOf<String>()

        override suspend fun getBetList(statuses: String, page: Int, gamesString: String?, pageSize: Int, dateFrom: Long): MyBetWrapperResponse {
            listCalls += listOf(statuses, page, gamesString, pageSize)
            // A page is removed only while more than one remains, so the last page is repeated on
            // every further call and the queue never runs empty.
            val wagers = if (pages.size > 1) pages.removeFirst() else pages.first()
            return MyBetWrapperResponse(nextPageUrl = "", wagers = wagers)
        }

        override suspend fun getBrileRo(id: String): MyBrileRoResponse {
            detailCalls += id
            // Every detail answer is the same open Sportka wager with only the id changed, so the
            // rows differ only by what the list wager holds.
            return MyBrileRoResponse(null, wagerDetail(id), emptyList())
        }

        /**
         * Calls the tests do not expect throw through error, so reaching any of them fails the
         * test.
         */
        override suspend fun placeBets(bets: List<WagerRequest>): List<SelbeLorResponse> = error("not called")
        override suspend fun deleteFavouriteBet(id: String) = error("not called")
        override suspend fun addFavouriteBet(bet: CreateFavouriteBetRequest) = error("not called")
        override suspend fun updateFavouriteBet(bet: CreateFavouriteBetRequest, id: String) = error("not called")
        override suspend fun cancelTicket(request: BetCancellationRequest) = error("not called")
        override suspend fun getFavouriteBets(gamesString: String?): FavouriteBetListResponse = error("not called")
    }

    /**
     * Answers null for every path, so no row carries syndicate metadata.
     */
    private val syndicates = object : Resolver {
        override suspend fun resolve(messagePath: String): Any? = null
        override suspend fun fallback(messagePath: String): SyndicateMetadata? = null
    }

    private val cutoff = LocalDate.of(2024, 1, 1)

    private fun repository(api: BetsApi) =
        EvtaVioRepository(api, MyBetMapper(syndicates, SportkaShorteningConfig(cutoff)), IgtErrorMapper())

    @Test
    fun openBetsAreLoadedAgainUntilEveryStatusIsShown() = runBlocking {
        // On page one wager 2 is IN_PROGRESS; on page two it has become OPEN_WITH_WIN, a status
        // the open list shows.
        val api = BetsServer(
            listOf(wager("1", GameStatusFilter.OPEN), wager("2", GameStatusFilter.IN_PROGRESS)),
            listOf(wager("1", GameStatusFilter.OPEN), wager("2", GameStatusFilter.OPEN_WITH_WIN)),
        )

        // Asks for pages of 5 for Sportka only; the result is the detail of each wager on the
        // accepted page.
        val details = RetryingBetLoader(repository(api)).loadBets(5, setOf(GameKind.SPORTKA))

        // The first page held a bet still being drawn, so the page was asked for twice, both times for open bets.
        assertEquals(2, api.listCalls.size)
        // The page number is still 1 on the retry: the same page is asked for again, not the next
        // one.
        assertEquals(listOf("OPEN,OPEN_WITH_WIN", 1, "Sportka", 5), api.listCalls.last())
        // Only the page that passed is used: one detail call per bet, in page order.
        assertEquals(listOf("1", "2"), api.detailCalls)
        assertEquals(listOf("1", "2"), details.map { it.wager.id })
    }

    @Test
    fun wagersBecomeRowsWithTypeOutcomeBadgesAndRepeatAction() = runBlocking {
        val drawDate = LocalDateTime.of(2025, 3, 5, 20, 0)
        val api = BetsServer(
            listOf(
                wager("won", GameStatusFilter.FINISHED_WIN, firstDrawId = "10", lastDrawId = "10", win = 1500, lastDate = drawDate),
                wager("zero", GameStatusFilter.FINISHED_WIN, firstDrawId = "10", lastDrawId = "12", lastDate = drawDate),
                wager("sub", GameStatusFilter.IN_PROGRESS, subscriptionId = "s1", lastDate = drawDate),
                wager("cancelled", GameStatusFilter.CANCELLED, lastDate = drawDate),
                wager("old", GameStatusFilter.FINISHED_NO_WIN, lastDate = LocalDateTime.of(2023, 6, 1, 20, 0)),
            ),
        )

        // Page 1 with size 10 for finished bets, with an empty game set.
        val page = repository(api).fetchBets(1, 10, emptySet(), RoundState.FINISHED)
        val rows = page.items.associateBy { it.id }

        assertTrue(page.isLast)
        // With no game chosen, the game-name query is left out.
        assertNull(api.listCalls.single()[2])

        // First and last draw id are both 10, so the bet is SINGLE; its win of 1500 gives a
        // winning badge with that amount, compared by value.
        val won = rows.getValue("won")
        assertEquals(TicketType.SINGLE, won.durationType)
        assertEquals(TicketStatus.WON, won.betType)
        assertEquals(LotteryTag.SPORTKA, won.lotteryTag)
        assertTrue(won.badges.any { it is BetBadgeRegularWinning && it.getAmount().compareTo(BigDecimal(1500)) == 0 })
        assertEquals(RepeatAvailable(), won.calleFenState)

        // A win status with no amount gets the payable badge instead of an amount.
        val zero = rows.getValue("zero")
        // Draw ids 10 to 12 span several draws, so the bet is PREPAID instead of SINGLE.
        assertEquals(TicketType.PREPAID, zero.durationType)
        assertTrue(zero.badges.any { it is BetPayableException })
        assertTrue(zero.badges.none { it is BetBadgeRegularWinning })

        val sub = rows.getValue("sub")
        // The subscription id makes this bet a SUBSCRIPTION even though its draw ids span several
        // draws, like the prepaid one.
        assertEquals(TicketType.SUBSCRIPTION, sub.durationType)
        assertEquals(TicketStatus.IN_PROGRESS, sub.betType)
        assertTrue(BetBadgeInProgress in sub.badges)

        // Cancelled bets show no draw dates, only the cancelled badge.
        assertEquals(listOf(BetBadgeCancelled), rows.getValue("cancelled").badges)
        // Bets whose last draw lies before the Sportka cut-off get the special claim state.
        assertEquals(app.bet.BetResultType, rows.getValue("old").calleFenState)
        assertNull(rows.getValue("old").syndicateMetadata)
    }

    private companion object {
        /**
         * Both draw dates take lastDate. Every wager has one board, costs 20 and has no syndicate
         * or system bet; by default it runs from draw 1 to draw 2 with no win.
         */
        fun wager(
            id: String,
            status: GameStatusFilter,
            firstDrawId: String = "1",
            lastDrawId: String = "2",
            win: Long = 0,
            subscriptionId: String? = null,
            lastDate: LocalDateTime? = null,
        ) = MyBetResponse(
            id = id, boardCount = 1, firstDrawDate = lastDate, firstDrawId = firstDrawId, gameName = GameKind.SPORTKA,
            lastDrawDate = lastDate, lastDrawId = lastDrawId, status = status, totalPrice = 20, totalWinAmount = win,
            syndicateId = null, systemBetType = null, subscriptionId = subscriptionId,
        )

        fun wagerDetail(id: String) = WagerDetailResponse(
            addonWagers = null, boards = emptyList(), drawId = null, drawIds = null, drawNames = null,
            drawStartDate = LocalDateTime.of(2025, 3, 5, 20, 0), duration = 1, gameName = GameKind.SPORTKA, id = id,
            price = 20, status = GameStatusFilter.OPEN, multiplier = null,
            transactionTime = LocalDateTime.of(2025, 3, 1, 10, 0), type = ProductType.NORMAL,
        )
    }
}
