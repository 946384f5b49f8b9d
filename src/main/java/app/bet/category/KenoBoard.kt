/*
 * Uses the same parcel layout as the other number boards that carry a multiplier: the board type,
 * a 1/0 generated flag, a count followed by that many ints, and then the multiplier as a
 * Serializable. The reads in createFromParcel mirror the writes one for one. Adding or reordering
 * a field therefore means changing both methods together.
 */
package app.bet.category

import android.os.Parcel
import android.os.Parcelable
import app.board.Board
import app.board.NormalBoard
import cz.garrimex.loterie.ticket.board.BoardType
import java.math.BigDecimal

data class KenoBoard(
    override val boardType: BoardType = NormalBoard,
    override var isGenerated: Boolean = false,
    val numbers: List<Int> = emptyList(),
    val amountMultiplier: BigDecimal = BigDecimal.ZERO,
) : Board, Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(boardType, flags)
        parcel.writeInt(if (isGenerated) 1 else 0)
        parcel.writeInt(numbers.size)
        numbers.forEach { parcel.writeInt(it) }
        parcel.writeSerializable(this.amountMultiplier)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<KenoBoard> {

            override fun createFromParcel(parcel: Parcel): KenoBoard {
                val boardType = parcel.readParcelable<BoardType>(KenoBoard::class.java.classLoader)
                val isGenerated = parcel.readInt() != 0
                // For numbers [3, 17, 40] the parcel carries 3, 3, 17, 40, and this loop reads
                // back three ints after taking the count.
                val size = parcel.readInt()
                val numbers = mutableListOf<Int>()
                for (i in 0 until size) {
                    numbers.add(parcel.readInt())
                }
                val amountMultiplier = parcel.readSerializable() as BigDecimal
                return KenoBoard(
                    boardType = boardType!!,
                    isGenerated = isGenerated,
                    numbers = numbers,
                    amountMultiplier = amountMultiplier
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<KenoBoard>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
