/*
 * Carries one draw's outcome and turns it into an Android Parcel and back. writeToParcel writes
 * the fields in a fixed order, with enums as their names and the list preceded by its size.
 * DrawResultCreator reads them back in exactly that order, so any change on one side must be
 * matched on the other.
 */
package cz.garrimex.loterie.ticket

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.math.BigDecimal
import java.time.LocalDateTime

@Keep
data class DrawResult(
    val drawId: String,
    val winAmountHl: BigDecimal,
    val drawWinStatus: DrawWinStatus,
    val winTypes: List<WinType>,
    val drawDate: LocalDateTime,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The amount and date are written with Java serialization. A win type list [A, B] becomes the
     * int 2, then "A", then "B".
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(drawId)
        dest.writeSerializable(winAmountHl)
        dest.writeString(drawWinStatus.name)
        val winTypesCnt = winTypes.size
        dest.writeInt(winTypesCnt)
        winTypes.forEach {
            dest.writeString(it.name)
        }
        dest.writeSerializable(drawDate)
    }

    class DrawResultCreator : Parcelable.Creator<DrawResult> {
        /**
         * A null id, status or win type name fails at the non-null assertions. A name that is not
         * an enum constant makes valueOf throw.
         */
        override fun createFromParcel(source: Parcel): DrawResult {
            val drawId = source.readString()
            val winAmountHl = source.readSerializable() as BigDecimal
            val drawWinStatus = source.readString()?.let { DrawWinStatus.valueOf(it) }
            val winTypeNameCnt = source.readInt()
            val winTypes = ArrayList<WinType>(winTypeNameCnt)
            for (i in 0 until winTypeNameCnt) {
                winTypes.add(source.readString()?.let { WinType.valueOf(it) }!!)
            }
            val drawDate = source.readSerializable() as LocalDateTime
            return DrawResult(
                drawId!!,
                winAmountHl,
                drawWinStatus!!,
                winTypes,
                drawDate
            )
        }

        override fun newArray(size: Int): Array<DrawResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DrawResult> = DrawResultCreator()
    }
}
