/*
 * Models one all-or-nothing board, with its picked numbers and an amount multiplier, and makes it
 * Parcelable so it can travel in a Bundle or Intent. writeToParcel and CREATOR.createFromParcel
 * mirror each other field by field, so any change to one must also be made to the other.
 */
package app.bet.category

import android.os.Parcel
import android.os.Parcelable
import app.board.Board
import app.board.NormalBoard
import cz.garrimex.loterie.ticket.board.BoardType
import java.math.BigDecimal

data class AllOrNothingBoard(
    override val boardType: BoardType = NormalBoard,
    override var isGenerated: Boolean = false,
    val numbers: List<Int> = emptyList(),
    val amountMultiplier: BigDecimal = BigDecimal.ZERO,
) : Board, Parcelable {
    /** createFromParcel reads the fields back in this order. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(boardType, flags)
        parcel.writeInt(if (isGenerated) 1 else 0)
        // The list is written as its size and then each number, so [3, 7] becomes 2, 3, 7 and an
        // empty list becomes just 0.
        parcel.writeInt(numbers.size)
        numbers.forEach { parcel.writeInt(it) }
        parcel.writeSerializable(amountMultiplier)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AllOrNothingBoard> {
            override fun createFromParcel(parcel: Parcel): AllOrNothingBoard {
                // If a null board type is read here, the !! below throws.
                val boardType = parcel.readParcelable<BoardType>(AllOrNothingBoard::class.java.classLoader)
                val isGenerated = parcel.readInt() != 0
                val numbers = List(parcel.readInt()) { parcel.readInt() }
                val amountMultiplier = parcel.readSerializable() as BigDecimal
                return AllOrNothingBoard(boardType!!, isGenerated, numbers, amountMultiplier)
            }

            override fun newArray(size: Int) = arrayOfNulls<AllOrNothingBoard>(size)
        }
    }
}
