/*
 * Pairs a PlacedBet with its win amount, open and drawn flags, optional price tier id and total
 * win amount, and parcels them by embedding the PlacedBet's fields directly.
 */
package lottery.bet

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * Object representing bet and information about win eligibility
 *
 * @property placedBet actual [PlacedBet]
 */
data class PlacedBetWithWin(
	val placedBet: PlacedBet,
	val winAmount: BigDecimal,
	val isOpen: Boolean,
	val isDrawn: Boolean,
	val priceTierId: String?,
	val betTotalWinAmount: BigDecimal
) : Parcelable {

	val isPendingOpen
		get() = !isDrawn && isOpen

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// The bet's fields are written inline with no type header, which is why the creator reads
		// them through PlacedBet.CREATOR rather than readParcelable.
		placedBet.writeToParcel(dest, flags)
		dest.writeSerializable(winAmount)
		// Booleans travel as 1 or 0; on read any nonzero int becomes true.
		dest.writeInt(if (isOpen) 1 else 0)
		dest.writeInt(if (isDrawn) 1 else 0)
		dest.writeString(priceTierId)
		dest.writeSerializable(betTotalWinAmount)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<PlacedBetWithWin> = object : Parcelable.Creator<PlacedBetWithWin> {
			override fun createFromParcel(parcel: Parcel): PlacedBetWithWin {
				return PlacedBetWithWin(
					PlacedBet.CREATOR.createFromParcel(parcel),
					parcel.readSerializable() as BigDecimal,
					parcel.readInt() != 0,
					parcel.readInt() != 0,
					parcel.readString(),
					parcel.readSerializable() as BigDecimal
				)
			}

			override fun newArray(size: Int): Array<PlacedBetWithWin?> {
				return arrayOfNulls(size)
			}
		}

	}
}
