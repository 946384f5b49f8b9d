/*
 * A singleton Update meaning no update, with skipping disallowed. It writes one placeholder int,
 * and its creator consumes that int and returns the same object, so unparcelling never makes a
 * second instance. equals and hashCode are fixed to match.
 */
package cz.garrimex.loterie.update.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
object NoUpdate : Update(allowSkip = false, message = "") {
    @JvmField
    val CREATOR: Parcelable.Creator<NoUpdate> = NoUpdateCreator()

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun toString(): String {
        return "NoUpdate"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NoUpdate) return false
        return true
    }

    override fun hashCode(): Int {
        return 988535997
    }

    class NoUpdateCreator : Parcelable.Creator<NoUpdate> {
        override fun createFromParcel(parcel: Parcel): NoUpdate {
            // The value is discarded; reading it keeps the parcel position aligned with what
            // writeToParcel wrote.
            parcel.readInt()
            return NoUpdate
        }

        override fun newArray(size: Int): Array<NoUpdate?> = arrayOfNulls(size)
    }
}
