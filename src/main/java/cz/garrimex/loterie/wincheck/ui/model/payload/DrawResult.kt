/*
 * Holds one draw's outcome and turns it into a Parcel by hand. writeToParcel writes the fields in
 * a fixed order, enums as their constant names and the win type list as a count followed by names.
 * DrawResultCreator reads them back in the same order. The two methods must change together, since
 * any reordering or added field misaligns every later read.
 */
package cz.garrimex.loterie.wincheck.ui.model.payload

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
    val drawDate: LocalDateTime
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(drawId)
        // BigDecimal and LocalDateTime go through Java serialization rather than a primitive
        // Parcel type.
        dest.writeSerializable(winAmountHl)
        dest.writeString(drawWinStatus.name)

        // The count prefix tells the creator how many names follow, so an empty list writes just
        // 0.
        dest.writeInt(winTypes.size)

        for (type in winTypes) {
            dest.writeString(type.name)
        }

        dest.writeSerializable(drawDate)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DrawResult> = DrawResultCreator()
    }

    class DrawResultCreator : Parcelable.Creator<DrawResult> {
        override fun createFromParcel(source: Parcel): DrawResult {
            val drawId = source.readString()!!
            val winAmountHl = source.readSerializable() as BigDecimal
            // valueOf throws IllegalArgumentException if the parceled name matches no current
            // constant, so renaming enum constants breaks old parcels.
            val drawWinStatus = DrawWinStatus.valueOf(source.readString()!!)

            val winTypesSize = source.readInt()

            // The count read back sizes the list exactly, one entry per name written.
            val winTypes = ArrayList<WinType>(winTypesSize)

            for (i in 0 until winTypesSize) {
                winTypes.add(WinType.valueOf(source.readString()!!))
            }

            val drawDate = source.readSerializable() as LocalDateTime

            return DrawResult(
                drawId = drawId,
                winAmountHl = winAmountHl,
                drawWinStatus = drawWinStatus,
                winTypes = winTypes,
                drawDate = drawDate,
            )
        }

        override fun newArray(size: Int): Array<DrawResult?> {
            return arrayOfNulls(size)
        }
    }
}
