/*
 * Carries the set of lotteries to offer and an optional use-case key, parcelled by hand.
 * writeToParcel and createFromParcel must agree on the order: count, each tag name, then the key.
 */
package cz.garrimex.loterie.melbeto.add.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import cz.garrimex.loterie.lottery.LotteryTag

@Keep
data class AddTicketPayload(
    val lotteries: Set<LotteryTag>,
    var useCaseKey: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(lotteries.size)
        // Tags are stored by enum name, so reading fails if a written name no longer matches a
        // LotteryTag constant.
        lotteries.forEach { dest.writeString(it.name) }
        dest.writeString(this.useCaseKey)
    }

    companion object CREATOR : Parcelable.Creator<AddTicketPayload> {
        override fun createFromParcel(parcel: Parcel) = AddTicketPayload(
            buildSet {
                // The count read first decides how many names follow. A null name throws through
                // !!, and an unknown name makes valueOf throw.
                repeat(parcel.readInt()) {
                    add(LotteryTag.valueOf(parcel.readString()!!))
                }
            },
            parcel.readString(),
        )

        override fun newArray(size: Int) = arrayOfNulls<AddTicketPayload?>(size)
    }
}
