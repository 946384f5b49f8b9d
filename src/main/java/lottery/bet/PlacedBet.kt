/*
 * Describes a bet by its numbers, duration, multiplier and remaining draws, and writes them to a
 * Parcel in the order the creator reads them back.
 */
package lottery.bet

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class PlacedBet(
	val id: String,
	val numbers: List<Int>,
	val duration: Int,
	val multiplier: BigDecimal,
	val drawsLeft: Int = duration
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(id)
		dest.writeInt(numbers.size)
		numbers.forEach { dest.writeInt(it) }
		dest.writeInt(duration)
		// The BigDecimal goes through Java serialization and is cast back on read.
		dest.writeSerializable(multiplier)
		dest.writeInt(drawsLeft)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<PlacedBet> = object : Parcelable.Creator<PlacedBet> {
			override fun createFromParcel(parcel: Parcel): PlacedBet {
				return PlacedBet(
					parcel.readString()!!,
					(0 until parcel.readInt()).map { parcel.readInt() },
					parcel.readInt(),
					parcel.readSerializable() as BigDecimal,
					parcel.readInt()
				)
			}

			override fun newArray(size: Int): Array<PlacedBet?> {
				return arrayOfNulls(size)
			}
		}

	}
}
