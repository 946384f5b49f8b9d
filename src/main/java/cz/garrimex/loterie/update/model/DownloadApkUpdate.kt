/*
 * An Update variant carrying a link to an APK to download. It is parcelled as allowSkip (1 or 0),
 * message and downloadLink, with the creator mirroring that order.
 */
package cz.garrimex.loterie.update.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DownloadApkUpdate(
    override val allowSkip: Boolean,
    override val message: String,
    val downloadLink: String
) : Update(allowSkip, message) {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (allowSkip) 1 else 0)
        parcel.writeString(message)
        parcel.writeString(downloadLink)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DownloadApkUpdate> = DownloadApkUpdateCreator()
    }

    class DownloadApkUpdateCreator : Parcelable.Creator<DownloadApkUpdate> {
        /**
         * Because message and link are both strings, swapping their read or write order would
         * exchange them silently instead of failing.
         */
        override fun createFromParcel(parcel: Parcel): DownloadApkUpdate = DownloadApkUpdate(
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<DownloadApkUpdate?> = arrayOfNulls(size)
    }
}
