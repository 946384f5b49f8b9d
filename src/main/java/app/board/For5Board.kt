/*
 * Singleton board type that parcels as one int; the creator reads and ignores that int, then
 * returns the existing For5Board object rather than building a new one.
 */
package app.board

import android.os.Parcel
import android.os.Parcelable

import cz.garrimex.loterie.ticket.board.BoardType

object For5Board : BoardType {
    @JvmField
    val CREATOR = For5BoardCreator()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    /**
     * With a single instance, the type check and the identity check accept the same objects.
     */
    override fun equals(other: Any?): Boolean = this === other || other is For5Board

    override fun hashCode(): Int = -1533248249

    override fun toString(): String = "For5Board"

    class For5BoardCreator : Parcelable.Creator<For5Board> {
        override fun createFromParcel(parcel: Parcel): For5Board {
            parcel.readInt()
            return For5Board
        }

        override fun newArray(size: Int): Array<For5Board?> {
            return arrayOfNulls(size)
        }
    }
}
