/*
 * Chat flow that carries a non-null label, written to a Parcel as one string and rebuilt from that
 * string.
 */
package cz.garrimex.loterie.chat

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CustomChatFlow(override val flowLabel: String) : ChatFlow() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(flowLabel)
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<CustomChatFlow> {
            override fun createFromParcel(parcel: Parcel): CustomChatFlow = with(parcel) {
                // The !! throws if the parcel holds a null string, which writeToParcel here never
                // writes because flowLabel is non-null.
                CustomChatFlow(readString()!!)
            }

            override fun newArray(size: Int): Array<CustomChatFlow?> = arrayOfNulls(size)
        }
    }
}
