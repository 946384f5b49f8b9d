/*
 * Parcelable record of a position in the cylalix flow: lottery tag, current Step, and an
 * overview-origin flag that defaults to false.
 */
package cz.garrimex.loterie.cylalix.flow.controller

import android.os.Parcelable
import androidx.annotation.Keep
import cz.garrimex.loterie.lottery.LotteryTag
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CylalixFlow(
    val lotteryTag: LotteryTag,
    val step: Step,
    val fromOverView: Boolean = false
) : Parcelable
