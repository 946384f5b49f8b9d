/*
 * Parcelable singleton board type: its parcel form is one int, which the nested creator reads and
 * drops before returning this same CombiBoard object.
 */
package app.board

import android.os.Parcel
import android.os.Parcelable

import cz.garrimex.loterie.ticket.board.BoardType

object CombiBoard : BoardType {
    @JvmField
    val CREATOR = CombiBoardCreator()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun equals(other: Any?): Boolean = this === other || other is CombiBoard

    override fun hashCode(): Int = -1757259631

    override fun toString(): String = "CombiBoard"

    class CombiBoardCreator : Parcelable.Creator<CombiBoard> {
        override fun createFromParcel(parcel: Parcel): CombiBoard {
            parcel.readInt()
            return CombiBoard
        }

        override fun newArray(size: Int): Array<CombiBoard?> {
            return arrayOfNulls(size)
        }
    }
}
