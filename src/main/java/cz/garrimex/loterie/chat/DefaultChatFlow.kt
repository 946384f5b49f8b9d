/*
 * Singleton chat flow whose parcel form is one placeholder int. Reading consumes that int and
 * returns the same object, so unparcelling keeps identity.
 */
package cz.garrimex.loterie.chat

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data object DefaultChatFlow : ChatFlow() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(1)
    }

    @JvmField
    val CREATOR = object: Parcelable.Creator<DefaultChatFlow> {
        override fun createFromParcel(parcel: Parcel): DefaultChatFlow = with(parcel) {
            // This read must consume the int written by writeToParcel so that the parcel position
            // stays aligned for later reads.
            readInt()
            DefaultChatFlow
        }

        override fun newArray(size: Int): Array<DefaultChatFlow?> = arrayOfNulls(size)
    }
}
