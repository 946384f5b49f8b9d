/*
 * Parcelable singleton board type: a single int goes into the parcel on write, and on read the
 * nested creator discards it and returns this same GreenBoard.
 */
package app.board

import android.os.Parcel
import android.os.Parcelable

import cz.garrimex.loterie.ticket.board.BoardType

object GreenBoard : BoardType {
    @JvmField
    val CREATOR = GreenBoardCreator()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun equals(other: Any?): Boolean = this === other || other is GreenBoard

    override fun hashCode(): Int = -1922633738

    override fun toString(): String = "GreenBoard"

    class GreenBoardCreator : Parcelable.Creator<GreenBoard> {
        override fun createFromParcel(parcel: Parcel): GreenBoard {
            parcel.readInt()
            return GreenBoard
        }

        /**
         * Builds a typed array of the given size filled with nulls, used when unparcelling arrays
         * of this type.
         */
        override fun newArray(size: Int): Array<GreenBoard?> {
            return arrayOfNulls(size)
        }
    }
}
