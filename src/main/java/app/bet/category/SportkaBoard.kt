/*
 * Holds one Sportka board: its type, whether it was generated, and its numbers, with no amount
 * multiplier. It is parcelable and writes and reads these three fields in one fixed order.
 */
package app.bet.category

import android.os.Parcel
import android.os.Parcelable
import app.board.Board
import app.board.NormalBoard
import cz.garrimex.loterie.ticket.board.BoardType

/**
 * As a data class, equality covers all three properties, including the mutable isGenerated, so
 * changing that flag changes equals and hashCode.
 */
data class SportkaBoard(
    override val boardType: BoardType = NormalBoard,
    override var isGenerated: Boolean = false,
    val numbers: List<Int> = emptyList(),
) : Board, Parcelable {
    /** createFromParcel reads the fields back in this order. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(boardType, flags)
        parcel.writeInt(if (isGenerated) 1 else 0)
        parcel.writeInt(numbers.size)
        numbers.forEach { parcel.writeInt(it) }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SportkaBoard> {
            override fun createFromParcel(parcel: Parcel): SportkaBoard {
                val boardType = parcel.readParcelable<BoardType>(SportkaBoard::class.java.classLoader)
                val isGenerated = parcel.readInt() != 0
                val numbers = List(parcel.readInt()) { parcel.readInt() }
                // If a null board type is read from the parcel, the !! throws.
                return SportkaBoard(boardType!!, isGenerated, numbers)
            }

            override fun newArray(size: Int) = arrayOfNulls<SportkaBoard>(size)
        }
    }
}
