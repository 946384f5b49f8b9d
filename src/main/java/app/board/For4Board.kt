/*
 * Parcelable singleton board type: writeToParcel puts one int into the parcel, and the nested
 * creator consumes that int and returns this same For4Board.
 */
package app.board

import android.os.Parcel
import android.os.Parcelable

import cz.garrimex.loterie.ticket.board.BoardType

object For4Board : BoardType {
    @JvmField
    val CREATOR = For4BoardCreator()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun equals(other: Any?): Boolean = this === other || other is For4Board

    override fun hashCode(): Int = -1561877400

    override fun toString(): String = "For4Board"

    class For4BoardCreator : Parcelable.Creator<For4Board> {
        override fun createFromParcel(parcel: Parcel): For4Board {
            // Skipping this read would leave the int in the parcel and shift whatever is read
            // after it.
            parcel.readInt()
            return For4Board
        }

        override fun newArray(size: Int): Array<For4Board?> {
            return arrayOfNulls(size)
        }
    }
}
