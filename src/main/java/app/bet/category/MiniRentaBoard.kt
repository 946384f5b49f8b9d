/*
 * Parcels a board that carries only numbers, with no multiplier: the board type, the generated
 * flag as 1 or 0, and then a length-prefixed list of ints. createFromParcel reads these back in
 * exactly that order. Unlike the other boards in this package, this one writes no BigDecimal, so
 * its data ends after the last number.
 */
package app.bet.category

import android.os.Parcel
import android.os.Parcelable
import app.board.Board
import app.board.NormalBoard
import cz.garrimex.loterie.ticket.board.BoardType

data class MiniRentaBoard(
    override val boardType: BoardType = NormalBoard,
    override var isGenerated: Boolean = false,
    val numbers: List<Int> = emptyList(),
) : Board, Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(boardType, flags)
        parcel.writeInt(if (isGenerated) 1 else 0)
        parcel.writeInt(numbers.size)
        numbers.forEach { parcel.writeInt(it) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MiniRentaBoard> {

            override fun createFromParcel(parcel: Parcel): MiniRentaBoard {
                val boardType = parcel.readParcelable<BoardType>(MiniRentaBoard::class.java.classLoader)
                // Any nonzero int counts as true, which matches the 1/0 that writeToParcel writes.
                val isGenerated = parcel.readInt() != 0
                val size = parcel.readInt()
                val numbers = mutableListOf<Int>()
                for (i in 0 until size) {
                    numbers.add(parcel.readInt())
                }
                return MiniRentaBoard(
                    boardType = boardType!!,
                    isGenerated = isGenerated,
                    numbers = numbers
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<MiniRentaBoard>(size)
        }
    }

    /**
     * Returning 0 declares that the parcelled content holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
