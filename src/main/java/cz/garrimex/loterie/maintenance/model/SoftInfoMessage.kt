/*
 * Carries a required id and text, read by Moshi from the keys id and text. The class extends
 * InfoMessage and can be passed as a Parcelable. writeToParcel writes id then text, and CREATOR
 * reads them back in that same order, so the two must change together.
 */
package cz.garrimex.loterie.maintenance.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import infomessage.InfoMessage

@JsonClass(generateAdapter = true)
@Keep
data class SoftInfoMessage(
    @Json(name = "id")
    val id: String,
    @Json(name = "text")
    val text: String
) : InfoMessage(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(text)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SoftInfoMessage> = object : Parcelable.Creator<SoftInfoMessage> {
            // Each readString result is asserted non-null, so a null in either slot throws.
            override fun createFromParcel(parcel: Parcel): SoftInfoMessage = SoftInfoMessage(
                parcel.readString()!!,
                parcel.readString()!!
            )
            override fun newArray(size: Int): Array<SoftInfoMessage?> = arrayOfNulls(size)
        }
    }
}
