/*
 * Singleton board type that parcels as one int; the nested creator consumes that int and returns
 * this same NormalBoard, so identity survives a round trip through a Parcel.
 */
package app.board

import android.os.Parcel
import android.os.Parcelable

import cz.garrimex.loterie.ticket.board.BoardType

object NormalBoard : BoardType {
    @JvmField val CREATOR = NormalBoardCreator()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun equals(other: Any?): Boolean = this === other || other is NormalBoard

    override fun hashCode(): Int = -1327157684

    override fun toString(): String = "NormalBoard"

    class NormalBoardCreator : Parcelable.Creator<NormalBoard> {
        override fun createFromParcel(parcel: Parcel): NormalBoard {
            parcel.readInt()
            return NormalBoard
        }

        override fun newArray(size: Int): Array<NormalBoard?> {
            return arrayOfNulls(size)
        }
    }
}
