/*
 * Holds an optional player id and session token and lets them travel in a Bundle as a Parcelable.
 */
package cz.garrimex.loterie.user.registration

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PlayerSession(
    val playerId: String? = null,
    val sessionToken: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The fields are written in this order and createFromParcel reads them back in the same order;
     * reordering one side alone swaps the two values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(playerId)
        dest.writeString(sessionToken)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayerSession> = PlayerSessionCreator()
    }

    class PlayerSessionCreator : Parcelable.Creator<PlayerSession> {
        override fun newArray(size: Int): Array<PlayerSession?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): PlayerSession = PlayerSession(
            playerId = parcel.readString(),
            sessionToken = parcel.readString(),
        )
    }
}
