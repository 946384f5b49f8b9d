/*
 * Holds a single text value that Moshi reads from JSON and that can travel between Android
 * components as a Parcelable navigation target. The parcel contains just the text string.
 * writeToParcel writes it and CREATOR reads it back, so the two must stay in step.
 */
package cz.garrimex.loterie.maintenance.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.brand.NavigationTarget

@Keep
@JsonClass(generateAdapter = true)
data class CyveDexMessage(
    @Json(name = "text")
    val text: String
) : NavigationTarget, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CyveDexMessage> = object : Parcelable.Creator<CyveDexMessage> {
            // The non-null assertion throws if the parcel holds a null string at this position.
            override fun createFromParcel(parcel: Parcel): CyveDexMessage = CyveDexMessage(
                parcel.readString()!!
            )
            override fun newArray(size: Int): Array<CyveDexMessage?> = arrayOfNulls(size)
        }
    }
}
