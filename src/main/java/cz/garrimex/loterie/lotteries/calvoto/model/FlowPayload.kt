/*
 * Packs a lottery tag and a board-type list into a Parcel and back, and writeToParcel and
 * PayloadCreator must keep the same field order.
 */
package cz.garrimex.loterie.lotteries.calvoto.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.board.BoardType

@Keep
data class FlowPayload(
    val lotteryTag: LotteryTag,
    val boardTypes: List<BoardType>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Stores the constant name, not the tag string, so valueOf can restore it.
        dest.writeString(lotteryTag.name)

        // The count goes first so the reader knows how many follow: two boards give the name, 2,
        // then two parcelables.
        dest.writeInt(boardTypes.size)
        boardTypes.forEach {
            dest.writeParcelable(it, flags)
        }
    }

    class PayloadCreator : Parcelable.Creator<FlowPayload> {

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): FlowPayload {
            // Throws if the string is null or names no constant.
            val tag = LotteryTag.valueOf(source.readString()!!)

            val boardTypesCount = source.readInt()
            val boardTypes = ArrayList<BoardType?>(boardTypesCount).apply {
                repeat(boardTypesCount) {
                    add(source.readParcelable(FlowPayload::class.java.classLoader))
                }
            }

            return FlowPayload(tag, boardTypes as List<BoardType>)
        }

        override fun newArray(size: Int): Array<FlowPayload?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android finds CREATOR as a static field under this name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FlowPayload> = PayloadCreator()
    }
}
