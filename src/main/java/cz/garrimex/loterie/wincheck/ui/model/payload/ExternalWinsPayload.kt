/*
 * Carries the overall result of an external win check: a status, an optional total amount and
 * per-draw results, plus derived flags telling whether anything was won. isWinning is true for a
 * positive total or for an NFP win type found in any draw. Parceling writes the status name, the
 * amount, a draw count, each DrawResult through its own writeToParcel, and then the flag as an
 * int. The creator reads these in the identical order and hands each draw to DrawResult.CREATOR.
 */
package cz.garrimex.loterie.wincheck.ui.model.payload

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import cz.garrimex.loterie.wincheck.ui.model.result.ResultStatus
import java.math.BigDecimal
import java.util.ArrayList

@Keep
data class ExternalWinsPayload(
    val resultStatus: ResultStatus,
    val totalWinAmountHl: BigDecimal?,
    val drawResults: List<DrawResult>,
    val displayAddonWin: Boolean,
) : Parcelable {
    val isWinning: Boolean
        get() = hasRegularWin || hasNfp

    /**
     * A null or zero total means no regular win; the comparison uses compareTo, so 0.00 also
     * counts as zero.
     */
    val hasRegularWin: Boolean
        get() = totalWinAmountHl != null && totalWinAmountHl > BigDecimal.ZERO

    /**
     * Gathers win types from all draws and is true if any is NFP, so no draws or no types give
     * false.
     */
    val hasNfp: Boolean
        get() {
            var hasNfp = false

            val winTypes = mutableListOf<WinType>()

            drawResults.forEach {
                winTypes.addAll(it.winTypes)
            }

            if (winTypes.isNotEmpty()) {
                winTypes.forEach {
                    if (it == WinType.NFP) {
                        hasNfp = true
                    }
                }
            }

            return hasNfp
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(resultStatus.name)
        // writeSerializable accepts null, so a missing total reads back as null.
        dest.writeSerializable(totalWinAmountHl)

        dest.writeInt(drawResults.size)

        drawResults.forEach {
            // Nested writes share this parcel, so DrawResult's field order becomes part of this
            // layout.
            it.writeToParcel(dest, flags)
        }

        // The flag is stored as 1 or 0, and the creator treats any non-zero value as true.
        dest.writeInt(if (displayAddonWin) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExternalWinsPayload> = ExternalWinsPayloadCreator()
    }

    class ExternalWinsPayloadCreator : Parcelable.Creator<ExternalWinsPayload> {
        override fun createFromParcel(source: Parcel): ExternalWinsPayload {
            val resultStatus = ResultStatus.valueOf(source.readString()!!)
            val totalWinAmountHl = source.readSerializable() as BigDecimal?

            val drawResultsSize = source.readInt()
            val drawResults = ArrayList<DrawResult>(drawResultsSize)
            for (i in 0 until drawResultsSize) {
                // Each call consumes exactly the bytes one DrawResult wrote, leaving the parcel
                // positioned at the next draw.
                drawResults.add(DrawResult.CREATOR.createFromParcel(source))
            }

            val displayAddonWin = source.readInt() != 0

            return ExternalWinsPayload(
                resultStatus = resultStatus,
                totalWinAmountHl = totalWinAmountHl,
                drawResults = drawResults,
                displayAddonWin = displayAddonWin
            )
        }

        override fun newArray(size: Int): Array<ExternalWinsPayload?> {
            return arrayOfNulls(size)
        }
    }
}
