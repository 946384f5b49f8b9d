/*
 * Parcelable singleton board type: writeToParcel emits one int, and the nested creator reads it,
 * ignores it, and returns this same RedBoard object.
 */
package app.board

import android.os.Parcel
import android.os.Parcelable

import cz.garrimex.loterie.ticket.board.BoardType

object RedBoard : BoardType {
    @JvmField
    val CREATOR = RedBoardCreator()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The int carries no board state; the creator reads it only to stay aligned with this
        // write.
        dest.writeInt(1)
    }

    override fun equals(other: Any?): Boolean = this === other || other is RedBoard

    override fun hashCode(): Int = -36223000

    override fun toString(): String = "RedBoard"

    class RedBoardCreator : Parcelable.Creator<RedBoard> {
        override fun createFromParcel(parcel: Parcel): RedBoard {
            parcel.readInt()
            return RedBoard
        }

        override fun newArray(size: Int): Array<RedBoard?> {
            return arrayOfNulls(size)
        }
    }
}
