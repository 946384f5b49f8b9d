/*
 * Singleton board type whose Parcelable form is a single int; reading it back yields this very
 * object, so equality after a round trip holds by identity.
 */
package app.board

import android.os.Parcel
import android.os.Parcelable

import cz.garrimex.loterie.ticket.board.BoardType

object For3Board : BoardType {
    @JvmField
    val CREATOR = For3BoardCreator()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The int holds no state; it exists only so the creator has one value to read.
        dest.writeInt(1)
    }

    override fun equals(other: Any?): Boolean = this === other || other is For3Board

    override fun hashCode(): Int = -1590506551

    override fun toString(): String = "For3Board"

    class For3BoardCreator : Parcelable.Creator<For3Board> {
        override fun createFromParcel(parcel: Parcel): For3Board {
            parcel.readInt()
            return For3Board
        }

        override fun newArray(size: Int): Array<For3Board?> {
            return arrayOfNulls(size)
        }
    }
}
