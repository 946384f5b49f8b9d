/*
 * Parcelable singleton board type: its parcel form is one int, consumed and ignored by the
 * creator, which hands back this same LowBoard object.
 */
package app.board

import android.os.Parcel
import android.os.Parcelable

import cz.garrimex.loterie.ticket.board.BoardType

object LowBoard : BoardType {
    @JvmField
    val CREATOR = LowBoardCreator()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun equals(other: Any?): Boolean = this === other || other is LowBoard

    override fun hashCode(): Int = -1074094331

    override fun toString(): String = "LowBoard"

    class LowBoardCreator : Parcelable.Creator<LowBoard> {
        override fun createFromParcel(parcel: Parcel): LowBoard {
            // The value is read only to advance the parcel past the int that writeToParcel wrote.
            parcel.readInt()
            return LowBoard
        }

        override fun newArray(size: Int): Array<LowBoard?> {
            return arrayOfNulls(size)
        }
    }
}
