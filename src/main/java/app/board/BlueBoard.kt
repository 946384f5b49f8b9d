/*
 * Singleton board type made Parcelable: writeToParcel stores one int, and the nested creator
 * consumes it and returns this same object, so a round trip keeps identity.
 */
package app.board

import android.os.Parcel
import android.os.Parcelable

import cz.garrimex.loterie.ticket.board.BoardType

object BlueBoard : BoardType {
    @JvmField val CREATOR = BlueBoardCreator()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun equals(other: Any?): Boolean = this === other || other is BlueBoard

    override fun hashCode(): Int = 209881593

    override fun toString(): String = "BlueBoard"

    class BlueBoardCreator : Parcelable.Creator<BlueBoard> {
        override fun createFromParcel(parcel: Parcel): BlueBoard {
            // Consuming the int keeps the parcel position in step with the one value writeToParcel
            // wrote.
            parcel.readInt()
            return BlueBoard
        }

        override fun newArray(size: Int): Array<BlueBoard?> {
            return arrayOfNulls(size)
        }
    }
}
