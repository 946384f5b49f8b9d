/*
 * Represents a board with a list of numbers and a map from int keys to int multipliers, defaulting
 * to For3Board, and parcels it for Android. The list goes as a count plus values and the map as a
 * count plus key-value int pairs, and the private constructor reads them back in that same
 * sequence.
 */
package app.bet.category

import android.os.Parcel
import android.os.Parcelable
import app.board.Board
import app.board.For3Board
import cz.garrimex.loterie.ticket.board.BoardType

data class KasickaBoard(
    override val boardType: BoardType = For3Board,
    override var isGenerated: Boolean = false,

    val numbers: List<Int> = emptyList(),
    val combinationMultipliers: Map<Int, Int> = emptyMap()
) : Board, Parcelable {
    private constructor(`in`: Parcel) : this(
        boardType = `in`.readParcelable<BoardType>(
            KasickaBoard::class.java.classLoader
        ) as BoardType,
        isGenerated = `in`.readInt() != 0,
        numbers = mutableListOf<Int>().also { list ->
            repeat(times = `in`.readInt()) {
                list.add(`in`.readInt())
            }
        },
        combinationMultipliers = mutableMapOf<Int, Int>().also { list ->
            repeat(times = `in`.readInt()) {
                // Arguments evaluate left to right, so the first int read is the key and the
                // second the value, matching the write order. For example, the pairs 1→2 and 4→5
                // arrive as 2, 1, 2, 4, 5, and the insertion-ordered map keeps that order.
                list.put(`in`.readInt(), `in`.readInt())
            }
        }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(boardType, flags)
        dest.writeInt(if (isGenerated) 1 else 0)
        dest.writeInt(numbers.size)
        numbers.forEach(dest::writeInt)
        dest.writeInt(combinationMultipliers.size)
        combinationMultipliers.entries.forEach { (key, value) ->
            dest.writeInt(key)
            dest.writeInt(value)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KasickaBoard> = object : Parcelable.Creator<KasickaBoard> {
            override fun createFromParcel(parcel: Parcel): KasickaBoard {
                return KasickaBoard(parcel)
            }

            override fun newArray(size: Int): Array<KasickaBoard?> {
                return arrayOfNulls(size)
            }
        }
    }
}
