/*
 * Holds one board's picked numbers and a BigDecimal multiplier, and flattens them into an Android
 * Parcel and back. writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order: the board type, the generated flag as 1 or 0, the list size followed by each number, and
 * then the multiplier.
 */
package app.bet.category

import android.os.Parcel
import android.os.Parcelable
import app.board.Board
import app.board.NormalBoard
import cz.garrimex.loterie.ticket.board.BoardType
import java.math.BigDecimal

data class BraraRexBoard(
    override val boardType: BoardType = NormalBoard,
    override var isGenerated: Boolean = false,
    val numbers: List<Int> = emptyList(),
    val amountMultiplier: BigDecimal = BigDecimal.ZERO
) : Board, Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(boardType, flags)
        parcel.writeInt(if (isGenerated) 1 else 0)
        // The size goes first so the reader knows how many ints follow, and an empty list writes
        // just 0.
        parcel.writeInt(numbers.size)
        numbers.forEach { parcel.writeInt(it) }
        parcel.writeSerializable(this.amountMultiplier)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BraraRexBoard> {

            override fun createFromParcel(parcel: Parcel): BraraRexBoard {
                val boardType = parcel.readParcelable<BoardType>(BraraRexBoard::class.java.classLoader)
                val isGenerated = parcel.readInt() != 0
                val size = parcel.readInt()
                val numbers = mutableListOf<Int>()
                for (i in 0 until size) {
                    numbers.add(parcel.readInt())
                }
                // A null or non-BigDecimal value here makes the cast throw rather than fall back
                // to a default.
                val amountMultiplier = parcel.readSerializable() as BigDecimal
                return BraraRexBoard(
                    boardType = boardType!!,
                    isGenerated = isGenerated,
                    numbers = numbers,
                    amountMultiplier = amountMultiplier
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<BraraRexBoard>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
