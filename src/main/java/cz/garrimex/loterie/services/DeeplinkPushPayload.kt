/*
 * Wraps one deeplink string as a Parcelable so it can ride as an Intent extra; the parcel holds
 * only that string.
 */
package cz.garrimex.loterie.services

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class DeeplinkPushPayload(val deeplink: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deeplink)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DeeplinkPushPayload> {
        /**
         * Reads back the single string from writeToParcel; a null there throws, because the
         * property is non-null.
         */
        override fun createFromParcel(parcel: Parcel) = DeeplinkPushPayload(
            deeplink = parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<DeeplinkPushPayload>(size)
    }
}
