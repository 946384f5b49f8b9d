package app.observable2

import app.bets.model.DrawSlot
import cz.garrimex.loterie.lottery.LotteryTag

/**
 *  @property firstDrawPattern the earliest draw pattern in the selection range
 *  @property lotteryTag the lottery tag
 * */
data class InvalidDrawPatternSelectionException(val firstDrawPattern: DrawSlot?, val lotteryTag: LotteryTag) :
    IllegalStateException()
