/*
 * Bundles an ExponeaAttributes with a URL into one Parcelable.
 */
package cz.garrimex.loterie.tracking.executor.exponea.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class ExponeaPayload(val attributes: ExponeaAttributes, val url: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The attributes are written inline, not as a nested parcelable, so createFromParcel must
        // read them first with ExponeaAttributes.CREATOR and only then the url.
        attributes.writeToParcel(parcel, flags)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExponeaPayload> {
            override fun createFromParcel(parcel: Parcel): ExponeaPayload {
                return ExponeaPayload(
                    ExponeaAttributes.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ExponeaPayload?> {
                return arrayOfNulls(size)
            }
        }
    }
}
