/*
 * Wraps a placed ticket with its id and the BetRequest it came from, parcels those three fields,
 * and derives from the ticket's first board both the tip mode and a PlacedBet summary.
 */
package lottery.bet

import android.os.Parcel
import android.os.Parcelable
import app.bet.category.AllOrNothingBoard
import app.model.enums.TipType
import cz.garrimex.loterie.ticket.Ticket

data class PlaceBetResult(val id: String, val placeBetLocation: BetRequest, val ticket: Ticket) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(id)
		// The enum is written by name and rebuilt with valueOf, so renaming a constant stops
		// parcels written before the rename from being read back.
		dest.writeString(placeBetLocation.name)
		dest.writeParcelable(ticket, flags)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<PlaceBetResult> = object : Parcelable.Creator<PlaceBetResult> {
			override fun createFromParcel(parcel: Parcel): PlaceBetResult {
				return PlaceBetResult(
					parcel.readString()!!,
					BetRequest.valueOf(parcel.readString()!!),
					parcel.readParcelable<Ticket>(PlaceBetResult::class.java.classLoader)!!
				)
			}

			override fun newArray(size: Int): Array<PlaceBetResult?> {
				return arrayOfNulls(size)
			}
		}

	}

	/**
	 * Requires at least one board with the first being an AllOrNothingBoard; otherwise first() or
	 * the cast throws.
	 */
	private val mainBoard
		get() = ticket.boards.first() as AllOrNothingBoard

	val tipsMode
		get() = when {
			placeBetLocation == BetRequest.RANDOM -> TipType.RANDOM_TIPS
			mainBoard.isGenerated -> TipType.MAIN_RANDOM
			else -> TipType.MAIN_MANUAL
		}

	fun toPlacedBet(): PlacedBet {
		return PlacedBet(id, mainBoard.numbers, ticket.duration, mainBoard.amountMultiplier)
	}
}
