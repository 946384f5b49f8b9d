/*
 * Data class implementing ControlState that carries one LotteryTag, compared by value.
 */
package app.lottery.guide

import cz.garrimex.loterie.lottery.LotteryTag

data class DrawVideo(val lotteryTag: LotteryTag) : ControlState
