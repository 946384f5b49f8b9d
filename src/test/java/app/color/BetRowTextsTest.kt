/*
 * Maps one wager at a time through MyBetMapper into a BetItem. It then checks the label that
 * BetItemLabelFormatter writes for that item and the enabled, active, text, tint and icon values
 * that CalleFenViewState derives from a state. The state is either the item's calleFenState or one
 * built by hand. The mapper gets a resolver that finds no syndicates and a Sportka cut-off date,
 * so the row helper varies only the game, board count, system bet type, last draw and
 * subscription. Texts are compared as the exact Czech strings the app resources produce.
 */
package app.color

import app.bet.BetResultType
import app.bet.Confirmation
import app.bet.CustomSystemBetType
import app.bet.RepeatAvailable
import app.bet.RepeatUnavailable
import app.bet.SystemBetType
import app.bets.model.GameKind
import app.bets2.MyBetMapper
import app.lottery.model.GameStatusFilter
import app.navigation.SportkaShorteningConfig
import cz.garrimex.loterie.bettingapi.model.response.evtavio.MyBetResponse
import cz.garrimex.loterie.bettingapi.model.response.evtavio.MyBetWrapperResponse
import cz.garrimex.loterie.ticket.syndicate.SyndicateMetadata
import kotlinx.coroutines.runBlocking
import list.item.BetItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import resolve.Resolver
import java.math.BigDecimal
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * The texts of a my-bets row: the label that BetItemLabelFormatter builds from the row MyBetMapper makes of a
 * wager, and the repeat button that CalleFenViewState draws for the row's action state.
 */
@RunWith(RobolectricTestRunner::class)
class BetRowTextsTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Answers every lookup with null, so the mapper finds no syndicate data for any wager.
     */
    private val noSyndicates = object : Resolver {
        override suspend fun resolve(messagePath: String): Any? = null
        override suspend fun fallback(messagePath: String): SyndicateMetadata? = null
    }

    /**
     * The repeat-button test depends on this cut-off date: a last draw on 2025-03-05 falls after
     * it, and one on 2023-06-01 falls before it.
     */
    private val mapper = MyBetMapper(noSyndicates, SportkaShorteningConfig(LocalDate.of(2024, 1, 1)))

    /**
     * Builds one finished, losing wager with first draw id 1 and the given last draw, and returns
     * the one row the mapper makes of it. mapBets suspends, hence runBlocking, and single throws
     * if the mapper yields no row or more than one.
     */
    private fun row(
        game: GameKind,
        boards: Int?,
        systemBetType: SystemBetType? = null,
        lastDrawId: String = "2",
        subscriptionId: String? = null,
        lastDrawDate: LocalDateTime = LocalDateTime.of(2025, 3, 5, 20, 0),
    ): BetItem = runBlocking {
        val wager = MyBetResponse(
            id = "w", boardCount = boards, firstDrawDate = lastDrawDate, firstDrawId = "1", gameName = game,
            lastDrawDate = lastDrawDate, lastDrawId = lastDrawId, status = GameStatusFilter.FINISHED_NO_WIN,
            totalPrice = 20, totalWinAmount = 0, syndicateId = null, systemBetType = systemBetType,
            subscriptionId = subscriptionId,
        )
        mapper.mapBets(MyBetWrapperResponse(nextPageUrl = "", wagers = listOf(wager))).items.single()
    }

    /**
     * The third argument is the separator placed between the mode or board-count part and the
     * ticket type.
     */
    private fun label(item: BetItem) = BetItemLabelFormatter(context, item, " | ").formatText()

    @Test
    fun labelNamesTheGameModeOrBoardCountThenTheTicketType() {
        // When lastDrawId equals the first draw id 1, the ticket type reads Jednorázová sázka,
        // while the default last draw 2 gives Předplacená sázka on the next line. The board word
        // follows the count: 5 gives sloupců and 1 gives sloupec.
        assertEquals("5 sloupců | Jednorázová sázka", label(row(GameKind.SPORTKA, 5, lastDrawId = "1")))
        assertEquals("1 sloupec | Předplacená sázka", label(row(GameKind.SPORTKA, 1)))
        // No board count leaves only the ticket type, with no separator.
        assertEquals("Předplatné", label(row(GameKind.SPORTKA, null, subscriptionId = "s1")))
        // For Power Spin, the system bet type picks the first part rather than the board count:
        // Red gives Barvy and 5 gives Hra na 5 tahů.
        assertEquals("Barvy | Předplacená sázka", label(row(GameKind.POWER_SPIN, 1, CustomSystemBetType("Red"))))
        assertEquals("Hra na 5 tahů | Předplacená sázka", label(row(GameKind.POWER_SPIN, 1, CustomSystemBetType("5"))))
        // For Rychlá 6, the system bet type value 1 gives Sudá / lichá.
        assertEquals("Sudá / lichá | Předplacená sázka", label(row(GameKind.RYCHLA_6, 1, CustomSystemBetType("1"))))
        // A Rychlá 6 wager whose system bet type names no game cannot be labelled.
        val invalid = runCatching { label(row(GameKind.RYCHLA_6, 1, CustomSystemBetType("7"))) }.exceptionOrNull()
        // runCatching turns the formatter's exception into a value, so the test checks its type
        // instead of being ended by it.
        assertTrue(invalid is IllegalStateException)
    }

    @Test
    fun repeatButtonFollowsTheActionStateOfTheRow() {
        // A Sportka row whose last draw is after the cut-off has a non-null action state, and the
        // !! fails the test at once if the mapper left it null.
        val available = CalleFenViewState(row(GameKind.SPORTKA, 1).calleFenState!!, context)
        // Putting the three values in one list compares them in a single assertion and prints all
        // three on failure.
        assertEquals(listOf(true, true, "Vsadit znovu"), listOf(available.enabled, available.active, available.text))
        assertEquals(context.getColor(app.res2.R.color.main_red), available.tintColor)

        // A bet whose last draw lies before the Sportka cut-off only shows that it was placed.
        val old = row(GameKind.SPORTKA, 1, lastDrawDate = LocalDateTime.of(2023, 6, 1, 20, 0)).calleFenState!!
        // The old row's state is the BetResultType object itself, not a repeat state.
        assertEquals(BetResultType, old)
        val done = CalleFenViewState(old, context)
        assertEquals(listOf(false, false, "Vsazeno"), listOf(done.enabled, done.active, done.text))
        // Even the placed state takes its icon size from the repeat_bet_loading_icon_size
        // dimension resource.
        assertEquals(context.resources.getDimension(app.res2.R.dimen.repeat_bet_loading_icon_size), done.iconSize)

        // withLoading(true) alone is enough to disable an otherwise available repeat.
        val loading = CalleFenViewState(RepeatAvailable().withLoading(true), context)
        assertEquals(false, loading.enabled)
        val confirm = CalleFenViewState(Confirmation(BigDecimal("40")), context)
        // Only the prefix up to the amount 40 is checked, and the message argument prints the full
        // text if the prefix does not match.
        assertTrue(confirm.text, confirm.text.startsWith("Vsadit znovu za 40"))
        val unavailable = CalleFenViewState(RepeatUnavailable, context)
        // An unavailable repeat stays active but not enabled, and its tint changes from main_red
        // to gray_400.
        assertEquals(listOf(false, true, "Nelze vsadit"), listOf(unavailable.enabled, unavailable.active, unavailable.text))
        assertEquals(context.getColor(app.res2.R.color.gray_400), unavailable.tintColor)
    }
}
