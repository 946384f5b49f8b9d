/*
 * Carries a URL with a map of header names to values and packs it into an Android Parcel and back
 * so it can be passed between components. writeToParcel and CREATOR.createFromParcel share one
 * layout, so the order of writes and reads must match.
 */
package cz.garrimex.loterie.core.website

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class UrlWithHeaders(
    val url: String,
    val headers: Map<String, String> = mapOf()
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UrlWithHeaders> =
            object : Parcelable.Creator<UrlWithHeaders> {
                override fun createFromParcel(parcel: Parcel): UrlWithHeaders {
                    val url = parcel.readString()!!

                    // The count tells how many key and value pairs follow the URL.
                    val sizeMap = parcel.readInt()
                    // Entries are read as written, without null checks
                    val headers = mutableMapOf<String?, String?>().apply {
                        repeat(sizeMap) {
                            put(parcel.readString(), parcel.readString())
                        }
                    }

                    return UrlWithHeaders(url, headers as Map<String, String>)
                }

                override fun newArray(size: Int): Array<UrlWithHeaders?> {
                    return arrayOfNulls(size)
                }
            }

        const val HEADER_PLAYER_ID = "X-PLAYER-ID"
        const val HEADER_SESSION = "X-Session-Token"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Layout is the URL, the entry count, then each key followed by its value. For example, two
     * headers give url, 2, k1, v1, k2, v2.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeInt(headers.size)

        for (entry in headers) {
            dest.writeString(entry.key)
            dest.writeString(entry.value)
        }
    }
}
