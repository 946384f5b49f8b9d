/*
 * Carries a subscription name and whether it passed validation as a Parcelable value, so it can be
 * put into a Parcel or Bundle.
 */
package cz.garrimex.loterie.ticketui.subscription

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SubscriptionNameResult(val name: String, val isValid: Boolean) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // The Boolean is stored as an int, 1 for true and 0 for false, and the reader treats any
        // non-zero value as true.
        parcel.writeInt(if (isValid) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubscriptionNameResult> {
            override fun createFromParcel(parcel: Parcel): SubscriptionNameResult {
                return SubscriptionNameResult(
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<SubscriptionNameResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
