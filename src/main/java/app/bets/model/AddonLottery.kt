/*
 * Parcelable holder pairing a lottery tag with a mutable addon board and played flag.
 */
package app.bets.model

import addon.board.AddonBoard
import android.os.Parcelable
import cz.garrimex.loterie.lottery.LotteryTag
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddonLottery(
    val lotteryTag: LotteryTag,
    var board: AddonBoard,
    var isPlayed: Boolean
): Parcelable
