/*
 * Composes a subscription's detail rows through SubscriptionTicketMapper over a TicketItemComposer
 * built from real parts: a rules repository filled from TestRulesServer into a Robolectric
 * database, a WinningsCalculator, and a DrawInfoRepository over a stub draw API. Only
 * getFutureDraws answers, and every other API call fails the test, so composing may ask only for
 * future draws. The first test checks the full row list of an active subscription. The second
 * checks that an ended one turns off renaming and changing the end.
 */
package subscription2

import app.bet.category.SportkaBoard
import app.bets.model.DrawSlot
import app.bets3.TicketDrawFilter
import app.bets3.TicketItemComposer
import app.board.items.Appearance
import app.board.items.BoardItem
import app.board.items.SectionTitleItem
import app.board.items.SectionTitleItem.SectionType
import app.board.items.SubscriptionDrawDateItem
import app.board.items.SubscriptionDrawDateItem.DrawDateType
import app.board.items.SubscriptionDrawPatternsItem
import app.board.items.SubscriptionLotteryIdItem
import app.board.items.SubscriptionLotteryNameItem
import app.board.items.SubscriptionNameItem
import app.board.items.SubscriptionPriceItem
import app.cyrilia.TicketTitleFormatter
import app.draw.DrawSchedule
import app.drawinfo3.DrawInfoApi
import app.drawinfo3.DrawInfoRepository
import app.draws.DrawMapper
import app.draws.JackpotMapper
import app.math.WinningsCalculator
import app.rules.RulesModule
import app.rules.TestRulesServer
import cz.garrimex.loterie.drawinfoapi.model.response.draw.simple.DrawResponse
import cz.garrimex.loterie.drawinfoapi.model.response.draw.simple.GameDrawsResponse
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.Ticket
import direction.DrawDirection
import draw2.DrawResultFactory
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A subscription's detail rows, composed by TicketItemComposer from the rules, the price and the coming draws. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionTicketMapperTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Closed after each test.
     */
    private val database = RulesModule.provideRulesDb(context)
    /**
     * The test server's rules are used unchanged.
     */
    private val rules = TestRulesServer { TestRulesServer.rules(it) }.repository(context, database)
    /**
     * 15 December 2026 is a Tuesday; the stub draws come 0, 1 and 7 days after it, on 15, 16 and
     * 22 December at 20:00.
     */
    private val tuesday = LocalDateTime.of(2026, 12, 15, 20, 0)

    /** The draw server: Sportka draws on Tuesday, Wednesday and the next Tuesday. */
    private val drawApi = object : DrawInfoApi {
        // The EXTRA schedule gets no draws, and any other call gets three Sportka draws with the
        // ids 100, 101 and 107.
        override suspend fun getFutureDraws(lotteries: List<LotteryTag>, count: Int?, pattern: DrawSchedule?, localeDate: LocalDate?, firstDrawIndex: Int?) =
            if (pattern == DrawSchedule.EXTRA) emptyList()
            else listOf(GameDrawsResponse(LotteryTag.SPORTKA, listOf(0L, 1L, 7L).map { DrawResponse(100 + it, tuesday.plusDays(it), null, null, true) }))
        // Reaching any of these fails the test with an error.
        override suspend fun getCountDown(lotteries: List<LotteryTag>) = error("not called")
        override suspend fun getJackpots(lottery: LotteryTag?) = error("not called")
        override suspend fun getDraws(lotteries: List<LotteryTag>?, dateFrom: LocalDateTime?, drawId: Long?, firstDrawIndex: DrawSchedule?,
            pattern: List<DrawSchedule>?, numberOfDraws: Int?, direction: DrawDirection?) = error("not called")
        override suspend fun getPastDraws(lotteries: List<LotteryTag>, dateFrom: LocalDate?, dateTo: LocalDate?, numberOfDraws: Int?) = error("not called")
    }
    /**
     * Shared with the expected price row, so both sides compute the price the same way.
     */
    private val calculator = WinningsCalculator(rules)
    private val mapper = SubscriptionTicketMapper(
        TicketItemComposer(calculator, rules, DrawInfoRepository(drawApi, DrawMapper(DrawResultFactory()), rules, JackpotMapper()),
            TicketDrawFilter(), TicketTitleFormatter(context))
    )

    @After
    fun close() = database.close()

    @Test
    fun subscriptionRowsShowItsDatesDrawsPriceAndBoards() = runBlocking(Dispatchers.IO) {
        val board = SportkaBoard(numbers = listOf(1, 2, 3, 4, 5, 6))
        // Wednesday is the only draw slot; the creation date is given and the end is 30 June 2027.
        val ticket = Ticket(LotteryTag.SPORTKA, id = 42, boards = mutableListOf(board), drawPattern = listOf(DrawSlot.WEDNESDAY),
            name = "Moje", subscriptionCreationDate = LocalDate.of(2026, 1, 5), subscriptionEndDrawDate = LocalDate.of(2027, 6, 30))

        // Of the stub's three draws, only 16 December falls on the ticket's Wednesday.
        val rows = mapper.composeTicket(ticket)

        // The closest draw is the first one on the ticket's weekday; a subscription without a booster has no booster row.
        assertEquals(listOf(
            SectionTitleItem(SectionType.BET_DETAILS),
            SubscriptionNameItem("Moje", isDefaultName = false, changeEnabled = true),
            SubscriptionLotteryNameItem(LotteryTag.SPORTKA),
            SubscriptionDrawDateItem(LocalDate.of(2026, 1, 5), DrawDateType.CREATION, Appearance.MIDDLE),
            SubscriptionDrawPatternsItem(listOf(DrawSlot.WEDNESDAY), LotteryTag.SPORTKA),
            SubscriptionLotteryIdItem("42"),
            SubscriptionDrawDateItem(LocalDate.of(2026, 12, 16), DrawDateType.CLOSEST, Appearance.MIDDLE),
            SubscriptionDrawDateItem(LocalDate.of(2027, 6, 30), DrawDateType.END, Appearance.BOTTOM, changeEnabled = true),
            SubscriptionPriceItem(calculator.calculateTicketPayout(ticket)),
            SectionTitleItem(SectionType.BOARDS),
            BoardItem(0, Appearance.SINGLE, board, LotteryTag.SPORTKA, rules.fetchRules(LotteryTag.SPORTKA).basePrice),
        ), rows)
    }

    @Test
    fun endedSubscriptionCanNoLongerBeRenamedOrExtended() = runBlocking(Dispatchers.IO) {
        // Ended: isActiveSubscription is false and the end was 31 January 2026.
        val ticket = Ticket(LotteryTag.SPORTKA, id = 7, boards = mutableListOf(SportkaBoard(numbers = listOf(1, 2, 3, 4, 5, 6))),
            subscriptionEndDrawDate = LocalDate.of(2026, 1, 31), isActiveSubscription = false, name = "Stara")

        val rows = mapper.composeTicket(ticket)

        // single() also demands exactly one name row and one END date row.
        assertEquals(false, rows.filterIsInstance<SubscriptionNameItem>().single().changeEnabled)
        assertEquals(false, rows.filterIsInstance<SubscriptionDrawDateItem>().single { it.type == DrawDateType.END }.changeEnabled)
    }
}
