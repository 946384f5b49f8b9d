/*
 * An Update variant that sends the user to a distribution page URL. It is parcelled as allowSkip,
 * then message, then distributionPageUrl, and the creator must read them in that same order.
 */
package cz.garrimex.loterie.update.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DistributionPageUpdate(
    override val allowSkip: Boolean,
    override val message: String,
    val distributionPageUrl: String
) : Update(allowSkip, message) {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // allowSkip is stored as 1 or 0, and the creator reads any nonzero int back as true.
        parcel.writeInt(if (allowSkip) 1 else 0)
        parcel.writeString(message)
        parcel.writeString(distributionPageUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DistributionPageUpdate> = DistributionPageUpdateCreator()
    }

    class DistributionPageUpdateCreator : Parcelable.Creator<DistributionPageUpdate> {
        /**
         * Fields are read in write order, and a null string in either position throws through !!.
         */
        override fun createFromParcel(parcel: Parcel): DistributionPageUpdate =
            DistributionPageUpdate(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<DistributionPageUpdate?> = arrayOfNulls(size)
    }
}
