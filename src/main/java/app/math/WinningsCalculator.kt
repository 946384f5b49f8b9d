/*
 * Computes lottery payouts as BigDecimal after loading rules from the repository: either for a
 * whole ticket, with a calculator chosen by the ticket's lottery tag, or for a single board, with
 * a prize type chosen by the board's class. The two public suspend methods fetch the rules first
 * and then hand them to a private dispatcher. Any tag or board class without a branch ends in an
 * IllegalStateException.
 */
package app.math

import app.amounts.AlternateCombinationPrize
import app.amounts.BasicBoardPrize
import app.amounts.BoardAmountPrize
import app.amounts.BoardRulePrize
import app.amounts.BoardTypePrize
import app.amounts.BoardValuePrize
import app.amounts.CombinationPrize
import app.amounts.CompositeBoardPrize
import app.amounts.DoubleableBoardPrize
import app.amounts.LinePrize
import app.amounts.PlainRulePrize
import app.amounts.ScaledBoardPrize
import app.amounts.SimpleBoardPrize
import app.amounts.StandardRulePrize
import app.bet.category.AllOrNothingBoard
import app.bet.category.EurojackpotBoard
import app.bet.category.EuromilionyBoard
import app.bet.category.TorlaLinBoard
import app.bet.category.LannoriaBoard
import app.bet.category.KasickaBoard
import app.bet.category.KenoBoard
import app.bet.category.KingsBoard
import app.bet.category.LanvoNoBoard
import app.bet.category.MiniRentaBoard
import app.bet.category.BraraRexBoard
import app.bet.category.QuickBoard
import app.bet.category.R6Board
import app.bet.category.SportkaBoard
import app.board.Board
import app.rules.RulesRepository
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.Ticket
import java.math.BigDecimal
import lottery.prize.BasicBoardsPrize
import lottery.prize.BoardSumPrizeCalculator
import lottery.prize.BoardSumWithBonusCalculator
import lottery.prize.BoosterPrizeCalculator
import lottery.prize.ExtraBoardPrizeCalculator
import lottery.prize.ExtraBoardsPrize
import lottery.prize.FirstBoardPrize
import lottery.prize.MultiBoardsPrize
import lottery.prize.PerBoardPrize
import lottery.prize.PrimaryBoardPrizeCalculator
import lottery.prize.SecondaryBoardPrizeCalculator
import lottery.prize.SumBoardPrizeCalculator
import lottery.prize.SystemBoardsPrize
import lottery.prize.TertiaryBoardPrizeCalculator
import lottery.rules.LotteryRule
import lottery.rules.TicketRules

class WinningsCalculator(
    private val rulesRepository: RulesRepository
) {

    /**
     * A new calculator is built on each call, and every branch offers prize(ticket, rules). Only
     * the main lotteryTag picks the branch, so a new lottery needs its own branch here or it falls
     * into the throwing else.
     */
    private fun calculatePayoutForTicket(ticket: Ticket, rules: TicketRules): BigDecimal {
        val priceCalculator = when (ticket.lotteryTag) {
            LotteryTag.SPORTKA -> PrimaryBoardPrizeCalculator()
            LotteryTag.EUROJACKPOT -> SecondaryBoardPrizeCalculator()
            LotteryTag.EUROMILIONY -> TertiaryBoardPrizeCalculator()
            LotteryTag.KENO -> BasicBoardsPrize()
            LotteryTag.STASTNYCH_10 -> BoardSumWithBonusCalculator()
            LotteryTag.LANNORIA -> ExtraBoardPrizeCalculator()
            LotteryTag.STASTNE_DATUM -> BoardSumPrizeCalculator()
            LotteryTag.KASICKA -> FirstBoardPrize()
            LotteryTag.EXTRA_RENTA -> BoosterPrizeCalculator()
            LotteryTag.MINI_RENTA -> PerBoardPrize()
            LotteryTag.RYCHLE_KACKY -> ExtraBoardsPrize()
            LotteryTag.VSECHNO_NEBO_NIC -> SumBoardPrizeCalculator()
            LotteryTag.RYCHLA_6 -> MultiBoardsPrize()
            LotteryTag.POWER_SPIN -> SystemBoardsPrize()
            else -> throw IllegalStateException("Calculation not implemented for this game")
        }
        return priceCalculator.prize(ticket, rules)
    }

    private fun calculateRuleAmount(
        board: Board,
        rule: LotteryRule
    ): BigDecimal {
        // Kotlin's when takes the first matching is-check, so branch order matters if board
        // classes share a supertype. The TorlaLinBoard and MiniRentaBoard prizes get only the rule
        // and not the board, and error() throws IllegalStateException with the board's toString in
        // the message.
        return when (board) {
            is SportkaBoard -> LinePrize(board, rule)
            is EurojackpotBoard -> CombinationPrize(board, rule)
            is EuromilionyBoard -> AlternateCombinationPrize(board, rule)
            is KasickaBoard -> BoardTypePrize(board, rule)
            is TorlaLinBoard -> PlainRulePrize(rule)
            is LannoriaBoard -> BoardRulePrize(board, rule)

            is KenoBoard -> ScaledBoardPrize(board, rule)
            is BraraRexBoard -> SimpleBoardPrize(board, rule)
            is KingsBoard -> DoubleableBoardPrize(board, rule)

            is QuickBoard -> BoardAmountPrize(board, rule)
            is MiniRentaBoard -> StandardRulePrize(rule)
            is LanvoNoBoard -> BoardValuePrize(board, rule)

            is AllOrNothingBoard -> BasicBoardPrize(board, rule)
            is R6Board -> CompositeBoardPrize(board, rule)
            else -> error("Calculation not implemented for $board")
        }.amount
    }

    /**
     * The tag only picks which rules are loaded; the board's class alone picks the prize type.
     */
    suspend fun calculateTagAmount(
        tag: LotteryTag,
        board: Board
    ): BigDecimal {
        val rule = rulesRepository.fetchRules(tag)
        return calculateRuleAmount(board, rule)
    }

    suspend fun calculateTicketPayout(ticket: Ticket): BigDecimal {
        // This is null when the ticket has no addon lottery, so the repository gets the main tag
        // plus either an addon tag or null.
        val tag = ticket.addonLottery?.lotteryTag
        val rules = rulesRepository.fetchRulesForTags(ticket.lotteryTag, tag)
        return calculatePayoutForTicket(ticket, rules)
    }
}
