/*
 * Board type holding a list of R6Game values, by default every constant; it parcels as the list
 * size followed by each game's name, and the creator reads them back in that order.
 */
package app.board

import android.os.Parcel
import android.os.Parcelable

import cz.garrimex.loterie.lottery.R6Game
import cz.garrimex.loterie.ticket.board.BoardType

data class R6Board(val games: List<R6Game> = R6Game.values().toList()) : BoardType {
    override fun toString(): String = "R6BoardType(games=$games)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(games.size)
        for (game in games) {
            dest.writeString(game.name)
        }
    }

    companion object {
        @JvmField val CREATOR = R6BoardCreator()
    }

    class R6BoardCreator : Parcelable.Creator<R6Board> {
        override fun createFromParcel(parcel: Parcel): R6Board {
            val games  = mutableListOf<R6Game>()
            // The count is read once when the range is built, then one name per game; valueOf
            // throws if a name matches no R6Game constant, and a null string fails at the non-null
            // assertion.
            for (n in 0 until parcel.readInt()) games += R6Game.valueOf(parcel.readString()!!)
            return R6Board(games)
        }

        override fun newArray(size: Int): Array<R6Board?> {
            return arrayOfNulls(size)
        }
    }
}
