/*
 * Singleton board type whose parcel form is a single int; the nested creator consumes it and
 * returns the existing SymbolBoard, so unparcelled values are the same object.
 */
package app.board

import android.os.Parcel
import android.os.Parcelable

import cz.garrimex.loterie.ticket.board.BoardType

object SymbolBoard : BoardType {
    @JvmField val CREATOR = SymbolBoardCreator()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    /**
     * Only one instance exists, so the type check matches exactly the identity case.
     */
    override fun equals(other: Any?): Boolean = this === other || other is SymbolBoard

    override fun hashCode(): Int = -1395704773

    override fun toString(): String = "SymbolBoard"

    class SymbolBoardCreator : Parcelable.Creator<SymbolBoard> {
        override fun createFromParcel(parcel: Parcel): SymbolBoard {
            parcel.readInt()
            return SymbolBoard
        }

        override fun newArray(size: Int): Array<SymbolBoard?> {
            return arrayOfNulls(size)
        }
    }
}
