/*
 * Carries the chosen lottery back to the opening screen, together with the use-case key it is
 * stored under. It is parcelled as two strings in declaration order.
 */
package cz.garrimex.loterie.melbeto.add.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import cz.garrimex.loterie.lottery.LotteryTag

@Keep
data class AddTicketResult(
    val useCaseKey: String,
    val selectedLottery: LotteryTag
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.useCaseKey)
        dest.writeString(this.selectedLottery.name)
    }

    companion object CREATOR : Parcelable.Creator<AddTicketResult> {
        override fun createFromParcel(parcel: Parcel) = AddTicketResult(
            parcel.readString()!!,
            LotteryTag.valueOf(parcel.readString()!!),
        )

        override fun newArray(size: Int) = arrayOfNulls<AddTicketResult?>(size)
    }
}
