/*
 * Chooses the BoardConverter implementation for the flow's lottery tag and builds a new one from
 * the given flow and rule on each call.
 */
package app.ticket.board

import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import lottery.rules.LotteryRule

class BoardConverterFactory {
    fun createConverter(
        ticketFlow: TicketFlow,
        rule: LotteryRule,
    ): BoardConverter {
        // Each supported tag maps to exactly one converter. Any other tag makes error throw
        // IllegalStateException, so adding a lottery requires a branch here.
        return when (ticketFlow.lotteryTag) {
            LotteryTag.SPORTKA -> FlowAwareStrategy(ticketFlow, rule)
            LotteryTag.EUROJACKPOT -> EurojackpotBoardConverter(ticketFlow, rule)
            LotteryTag.EUROMILIONY -> EuromilionyBoardConverter(ticketFlow, rule)
            LotteryTag.KENO -> StakeRule(ticketFlow, rule)
            LotteryTag.STASTNE_DATUM -> StandardBoardBuilder(ticketFlow, rule)
            LotteryTag.STASTNYCH_10 -> KingsGameBoardBuilder(ticketFlow, rule)
            LotteryTag.LANNORIA -> FiguresSumsRule(ticketFlow, rule)
            LotteryTag.KASICKA -> CombiStakesRule(ticketFlow, rule)
            LotteryTag.MINI_RENTA -> PrimaryNumbersStrategy(ticketFlow, rule)
            LotteryTag.EXTRA_RENTA -> PrimaryNumbersRule(ticketFlow, rule)
            LotteryTag.RYCHLA_6 -> R6Strategy(ticketFlow, rule)
            else -> error("Unsupported board converter for ${ticketFlow.lotteryTag}")
        }
    }
}
