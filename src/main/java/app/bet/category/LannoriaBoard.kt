/*
 * Holds a board of int sums, a list of BetCategory values and a BigDecimal multiplier that
 * defaults to zero, and converts it to and from an Android Parcel. Sums go as a count plus ints,
 * categories as a count plus enum names, and the multiplier goes through Java serialization, all
 * in the order the private constructor reads them.
 */
package app.bet.category

import android.os.Parcel
import android.os.Parcelable
import app.board.Board
import app.board.NormalBoard
import cz.garrimex.loterie.ticket.board.BoardType
import java.math.BigDecimal

data class LannoriaBoard(
    override val boardType: BoardType = NormalBoard,
    override var isGenerated: Boolean = false,

    val sums: List<Int> = emptyList(),
    val figures: List<BetCategory> = emptyList(),
    val amountMultiplier: BigDecimal = BigDecimal.ZERO
) : Board, Parcelable {
    private constructor(`in`: Parcel) : this(
        boardType = `in`.readParcelable<BoardType>(
            LannoriaBoard::class.java.classLoader
        ) as BoardType,
        isGenerated = `in`.readInt() != 0,
        sums = mutableListOf<Int>().also { list ->
            repeat(times = `in`.readInt()) {
                list.add(`in`.readInt())
            }
        },
        figures = mutableListOf<BetCategory>().also { list ->
            repeat(times = `in`.readInt()) {
                // valueOf throws IllegalArgumentException for a name with no matching constant,
                // and !! throws if the string read is null.
                list.add(BetCategory.valueOf(`in`.readString()!!))
            }
        },
        amountMultiplier = `in`.readSerializable() as BigDecimal
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(boardType, flags)
        dest.writeInt(if (isGenerated) 1 else 0)
        dest.writeInt(sums.size)
        sums.forEach(dest::writeInt)
        dest.writeInt(figures.size)
        figures.forEach { dest.writeString(it.name) }
        dest.writeSerializable(amountMultiplier)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LannoriaBoard> = object : Parcelable.Creator<LannoriaBoard> {
            override fun createFromParcel(parcel: Parcel): LannoriaBoard {
                return LannoriaBoard(parcel)
            }

            override fun newArray(size: Int): Array<LannoriaBoard?> {
                return arrayOfNulls(size)
            }
        }
    }
}
