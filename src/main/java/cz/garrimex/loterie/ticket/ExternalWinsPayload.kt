/*
 * Holds an overall result with its status, an optional total amount, the per-draw results and an
 * addon flag, and decides whether it counts as a win. isWinning combines a positive total amount
 * with any NFP win type found across all draws. Parcelling writes the status name, the amount, a
 * draw count, each DrawResult through its own writeToParcel, and then the flag. The creator reads
 * these in the same order and hands each draw to DrawResult.CREATOR.
 */
package cz.garrimex.loterie.ticket

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class ExternalWinsPayload(
    val resultStatus: ResultStatus,
    val totalWinAmountHl: BigDecimal?,
    val drawResults: List<DrawResult>,
    val displayAddonWin: Boolean
) : Parcelable {
    /**
     * Collects win types from every draw and is true once any of them is NFP. With no draws, or
     * draws with no types, it is false.
     */
    val hasNfp: Boolean
        get() {
            val winningTypes = mutableListOf<WinType>()
            drawResults.forEach { drawResult ->
                winningTypes.addAll(drawResult.winTypes)
            }
            if (winningTypes.isEmpty()) {
                return false
            }
            winningTypes.forEach {
                if (it == WinType.NFP) {
                    return true
                }
            }
            return false
        }

    /**
     * A null total means no regular win. The comparison uses compareTo, so 0 and 0.00 are both
     * false, while 0.01 is true.
     */
    val hasRegularWin: Boolean
        get() = totalWinAmountHl != null && totalWinAmountHl > BigDecimal.ZERO

    /**
     * For example, a total of 0 with one draw listing NFP is still winning through hasNfp.
     */
    fun isWinning(): Boolean {
        return hasRegularWin || hasNfp
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(resultStatus.name)
        dest.writeSerializable(totalWinAmountHl)
        val drawResultCnt = drawResults.size
        dest.writeInt(drawResultCnt)
        drawResults.forEach {
            it.writeToParcel(dest, flags)
        }
        // Stored as 1 or 0, and on reading any nonzero int counts as true.
        dest.writeInt(if (displayAddonWin) 1 else 0)
    }

    class ExternalWinsPayloadCreator : Parcelable.Creator<ExternalWinsPayload> {
        override fun createFromParcel(source: Parcel): ExternalWinsPayload {
            val resultState = ResultStatus.valueOf(source.readString()!!)
            // The total may come back null because a null amount is written as is, and the
            // nullable cast keeps it.
            val totalWinAmountHl = source.readSerializable() as BigDecimal?
            val drawResultCnt = source.readInt()
            val drawResults = ArrayList<DrawResult>(drawResultCnt)
            for (i in 0 until drawResultCnt) {
                drawResults.add(DrawResult.CREATOR.createFromParcel(source))
            }
            val displayAddonWin = source.readInt() != 0
            return ExternalWinsPayload(resultState, totalWinAmountHl, drawResults, displayAddonWin)
        }

        override fun newArray(size: Int): Array<ExternalWinsPayload?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExternalWinsPayload> = ExternalWinsPayloadCreator()
    }
}
