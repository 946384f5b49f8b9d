/*
 * Maps the lottery tag in a bet configuration to the FlowProvider that builds bets for that
 * lottery, passing the rule and configuration through unchanged. Each lottery listed gets its own
 * rule or builder class. A tag with no branch fails with IllegalStateException from error(), so
 * adding a lottery means adding a branch here.
 */
package app.bet2

import app.flow.AmountScaledRule
import app.flow.BoardTypeRule
import app.flow.BoardTypeSelectionRule
import app.flow.FlaggedBetBuilder
import app.flow.FlowProvider
import app.flow.FullOptionsRule
import app.flow.PairRangeRule
import app.flow.PairSelectionRule
import app.flow.PairSimpleRule
import app.flow.ScaledListRule
import app.flow.ScaledSingleRule
import app.flow.SingleRangeRule
import app.flow.SingleRowBetBuilder
import app.flow.SingleSelectionRule
import app.flow.TripleRowBetBuilder
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.board.BoardType
import lottery.rules.LotteryRule

object BetGeneratorFactory {

    /**
     * Dispatch uses betConfiguration.lotteryTag, not the rule, and nothing here checks that the
     * rule belongs to the same lottery as the tag.
     */
    fun createGenerator(
        rule: LotteryRule, betConfiguration: BetConfiguration, braraRexBoardType: BoardType? = null
    ): FlowProvider {
        // Every call builds a new provider instance, and this object keeps no cache or state
        // between calls.
        return when (betConfiguration.lotteryTag) {
            LotteryTag.SPORTKA -> PairSimpleRule(rule, betConfiguration)

            LotteryTag.EUROJACKPOT -> PairSelectionRule(rule, betConfiguration)

            LotteryTag.EUROMILIONY ->
                PairRangeRule(rule, betConfiguration)

            LotteryTag.STASTNYCH_10 -> FlaggedBetBuilder(rule, betConfiguration)
            LotteryTag.STASTNE_DATUM -> TripleRowBetBuilder(rule, betConfiguration)
            LotteryTag.EXTRA_RENTA -> SingleSelectionRule(rule, betConfiguration)

            LotteryTag.MINI_RENTA -> SingleRangeRule(rule, betConfiguration)
            LotteryTag.KASICKA -> BoardTypeRule(rule, betConfiguration)

            LotteryTag.KENO -> ScaledListRule(rule, betConfiguration)
            LotteryTag.RYCHLE_KACKY -> ScaledSingleRule(rule, betConfiguration)

            LotteryTag.LANNORIA -> AmountScaledRule(
                rule = rule, betConfiguration = betConfiguration
            )

            LotteryTag.RYCHLA_6 -> FullOptionsRule(
                rule = rule, betConfiguration = betConfiguration
            )

            LotteryTag.VSECHNO_NEBO_NIC -> SingleRowBetBuilder(
                rule, betConfiguration
            )

            // braraRexBoardType is required only here, and a null value throws
            // NullPointerException. Every other tag ignores it.
            LotteryTag.POWER_SPIN -> BoardTypeSelectionRule(
                rule, betConfiguration, braraRexBoardType!!
            )

            else -> error("Generator for ${betConfiguration.lotteryTag} not implemented!")
        }
    }
}
