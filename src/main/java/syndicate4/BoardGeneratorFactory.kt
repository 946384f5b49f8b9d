/*
 * Picks the board generator for the syndicate's lottery tag and hands it the size and rules; only
 * Sportka and Eurojackpot are handled, and any other tag throws IllegalStateException through
 * error.
 */
package syndicate4

import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.syndicate.SyndicateSize
import lottery.rules.LotteryRule

class BoardGeneratorFactory(private val syndicateSize: SyndicateSize, private val rule: LotteryRule) {

    fun createGenerator() = when (syndicateSize.lotteryTag) {
        LotteryTag.SPORTKA -> SportkaBoardGenerator(syndicateSize, rule)
        LotteryTag.EUROJACKPOT -> EurojackpotBoardGenerator(syndicateSize, rule)
        else -> error("Board generator for ${syndicateSize.lotteryTag} not specified!")
    }

}
