/*
 * Carries whether location permission is granted as a Parcelable, hand-written so that the flag is
 * stored as a single int.
 */
package cz.garrimex.loterie.geolocation.dialog

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class LocationCheckArgument(
    val isLocationPermissionGranted: Boolean
) : Parcelable {

    class ArgumentCreator : Parcelable.Creator<LocationCheckArgument> {
        /**
         * This must read exactly what writeToParcel writes, and any non-zero int reads as true.
         */
        override fun createFromParcel(source: Parcel): LocationCheckArgument =
            LocationCheckArgument(source.readInt() != 0)

        override fun newArray(size: Int): Array<out LocationCheckArgument?> =
            arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isLocationPermissionGranted) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LocationCheckArgument> = ArgumentCreator()
    }
}
