/*
 * Carries a draw's details, the bets that won in it and an optional prize tier between screens as
 * a Parcelable. The total winnings are computed from the bets on each read and are never stored.
 * The parcel is written by hand: draw details, bet count, each bet, then a 0/1 tier flag followed
 * by the tier name. CREATOR must read the fields in exactly that order.
 */
package cz.garrimex.loterie.selbelor.weltator.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.math.BigDecimal
import vr.DrawDetails
import vr.PlacedBet
import vr.PrizeTier

@Keep
data class BetDrawResults(
    val drawDetails: DrawDetails,
    val placedBetWithWin: List<PlacedBet>,
    val prizeTier: PrizeTier?
) : Parcelable {

    /**
     * An empty list gives ZERO. For example, wins of 10 and 2.5 sum to 12.5.
     */
    val drawTotalWinningAmount: BigDecimal
        get() = placedBetWithWin.fold(BigDecimal.ZERO) { sum, element ->
            sum.add(element.winningAmount())
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        drawDetails.writeToParcel(parcel, flags)
        parcel.writeInt(placedBetWithWin.size)
        placedBetWithWin.forEach { it.writeToParcel(parcel, flags) }
        // A flag is written before the name because a null tier has no name to write. The reader
        // checks the flag before reading a string.
        if (prizeTier == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(prizeTier.name)
        }
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BetDrawResults> {
            override fun createFromParcel(parcel: Parcel): BetDrawResults {
                val drawDetails = DrawDetails.CREATOR.createFromParcel(parcel)
                val size = parcel.readInt()
                val placedBetWithWin = ArrayList<PlacedBet>(size)
                // Exactly size bets are read, so the parcel position then lands on the tier flag.
                repeat(size) {
                    placedBetWithWin.add(PlacedBet.CREATOR.createFromParcel(parcel))
                }
                // The tier is rebuilt from its written name. A name that valueOf does not know
                // makes it throw.
                val prizeTier = if (parcel.readInt() == 0) null else PrizeTier.valueOf(parcel.readString()!!)
                return BetDrawResults(drawDetails, placedBetWithWin, prizeTier)
            }

            override fun newArray(size: Int): Array<BetDrawResults?> {
                return arrayOfNulls(size)
            }
        }
    }
}
