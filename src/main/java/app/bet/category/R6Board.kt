/*
 * Represents an R6 board that can bet on up to three sub-games at once: main numbers, an even/odd
 * pick and a small/high pick, each with its own BigDecimal multiplier. The has* checks report
 * which parts are set, and getGames turns them into a board type that lists those games.
 * writeToParcel puts a 1/0 presence flag ahead of each optional part, and createFromParcel reads
 * that flag to decide whether data follows. Both methods must therefore keep the same field order.
 */
package app.bet.category

import android.os.Parcel
import android.os.Parcelable
import app.board.Board
import app.draw.subgame.EvenOddSubGame.EvenOddType
import app.draw.subgame.SmallHighSubGame.SmallHighType
import cz.garrimex.loterie.lottery.R6Game
import cz.garrimex.loterie.ticket.board.BoardType
import java.math.BigDecimal

data class R6Board(
    override val boardType: BoardType = app.board.R6Board(),
    override var isGenerated: Boolean = false,
    val numbers: List<Int>? = null,
    val amountMultiplier: BigDecimal = BigDecimal.ZERO,
    val evenOdd: EvenOddType? = null,
    val evenOddMultiplier: BigDecimal = BigDecimal.ZERO,
    val smallHigh: SmallHighType? = null,
    val smallHighMultiplier: BigDecimal = BigDecimal.ZERO,
) : Board, Parcelable {
    fun hasEvenOdd(): Boolean {
        return evenOdd != null
    }

    fun hasNumbers(): Boolean {
        // An empty list counts as no numbers, so getGames leaves out MAIN even when the list is
        // non-null.
        return !numbers.isNullOrEmpty()
    }

    fun hasSmallHigh(): Boolean {
        return smallHigh != null
    }

    // Board type listing only the sub-games this board actually bets on
    fun getGames(): app.board.R6Board {
        // For example, numbers [5, 12] with evenOdd null and smallHigh set give [MAIN,
        // SMALL_HIGH], because listOfNotNull drops the null that takeIf returned.
        val games = listOfNotNull(
            R6Game.MAIN.takeIf { hasNumbers() },
            R6Game.EVEN_ODD.takeIf { hasEvenOdd() },
            R6Game.SMALL_HIGH.takeIf { hasSmallHigh() },
        )
        return app.board.R6Board(games)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(boardType, flags)
        parcel.writeInt(if (isGenerated) 1 else 0)
        // An empty but non-null list still writes flag 1 and size 0, so null and empty come back
        // from the round trip as distinct values.
        if (numbers != null) {
            parcel.writeInt(1)
            parcel.writeInt(numbers.size)
            numbers.forEach { parcel.writeInt(it) }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeSerializable(this.amountMultiplier)
        if (evenOdd != null) {
            parcel.writeInt(1)
            // The enum is stored by name, and valueOf throws IllegalArgumentException when the
            // name read back matches no constant.
            parcel.writeString(evenOdd.name)
        } else {
            parcel.writeInt(0)
        }
        // Each multiplier is written even when its pick is absent, so the reader always finds one
        // after each flag block.
        parcel.writeSerializable(this.evenOddMultiplier)
        if (smallHigh != null) {
            parcel.writeInt(1)
            parcel.writeString(smallHigh.name)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeSerializable(this.smallHighMultiplier)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<R6Board> {

            override fun createFromParcel(parcel: Parcel): R6Board {
                val boardType = parcel.readParcelable<BoardType>(R6Board::class.java.classLoader)
                val isGenerated = parcel.readInt() != 0
                val hasNumbers = parcel.readInt() != 0
                val numbers = if (hasNumbers) {
                    val size = parcel.readInt()
                    val numbers = mutableListOf<Int>()
                    for (i in 0 until size) {
                        numbers.add(parcel.readInt())
                    }
                    numbers
                } else {
                    null
                }
                val amountMultiplier = parcel.readSerializable() as BigDecimal
                val hasEvenOdd = parcel.readInt() != 0
                val evenOdd = if (hasEvenOdd) {
                    EvenOddType.valueOf(parcel.readString()!!)
                } else {
                    null
                }
                val evenOddMultiplier = parcel.readSerializable() as BigDecimal
                val hasSmallHigh = parcel.readInt() != 0
                val smallHigh = if (hasSmallHigh) {
                    SmallHighType.valueOf(parcel.readString()!!)
                } else {
                    null
                }
                val smallHighMultiplier = parcel.readSerializable() as BigDecimal
                return R6Board(
                    boardType = boardType!!,
                    isGenerated = isGenerated,
                    numbers = numbers,
                    amountMultiplier = amountMultiplier,
                    evenOdd = evenOdd,
                    evenOddMultiplier = evenOddMultiplier,
                    smallHigh = smallHigh,
                    smallHighMultiplier = smallHighMultiplier,
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<R6Board>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
