/*
 * Holds the outcome of one draw for a bet: the draw details, every placed bet with its win, and an
 * optional prize tier. The class also derives the total amount won. The Parcel format is written
 * by hand, so writeToParcel and CREATOR must keep the same order: draw details, bet count, each
 * bet, tier flag, then the tier string.
 */
package cz.garrimex.loterie.weltator.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import lottery.bet.DrawDetails
import lottery.bet.PlacedBetWithWin
import java.math.BigDecimal

@Keep
data class BetDrawResults(
  /**
   * Details about this bet draw.
   */
  val drawDetails: DrawDetails,

  /**
   * All the bets with their associated win classes that
   * have won or lost.
   */
  val placedBetWithWin: List<PlacedBetWithWin>,
  /**
   * An optional prize tier that this bet won.
   */
  val prizeTier: String?
) : Parcelable {
  /**
   * Recomputed on every read by summing winAmount. An empty list gives ZERO, and bets winning 10
   * and 5.50 give 15.50.
   */
  val drawTotalWinningAmount: BigDecimal
    get() = placedBetWithWin.fold(BigDecimal.ZERO) { acc, betWithWin ->
      acc.plus(betWithWin.winAmount)
    }

  /**
   * 0 means the parcel carries no file descriptors.
   */
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    drawDetails.writeToParcel(dest, flags)
    // The count comes first so that createFromParcel knows how many bet records to read back.
    dest.writeInt(placedBetWithWin.size)
    placedBetWithWin.forEach { it.writeToParcel(dest, flags) }
    // A 0/1 flag marks whether a tier is present.
    if (prizeTier == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeString(prizeTier)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<BetDrawResults> = object : Parcelable.Creator<BetDrawResults> {
      override fun createFromParcel(source: Parcel): BetDrawResults {
        val drawDetails = DrawDetails.CREATOR.createFromParcel(source)
        val placedBetSize = source.readInt()

        val placedBets = ArrayList<PlacedBetWithWin>(placedBetSize)
        for (i in 0 until placedBetSize) {
          val betWithWin = PlacedBetWithWin.CREATOR.createFromParcel(source)
          placedBets.add(betWithWin)
        }
        // Any non-zero flag counts as present. Only the writer's 1 marks a tier string that
        // follows.
        val hasPrizeTier = source.readInt() != 0
        val prizeTier = if (hasPrizeTier) {
          source.readString()
        } else {
          null
        }
        return BetDrawResults(drawDetails, placedBets, prizeTier)
      }

      // Returns an array of the requested size with every slot null.
      override fun newArray(size: Int): Array<BetDrawResults?> {
        return arrayOfNulls(size)
      }
    }
  }
}
