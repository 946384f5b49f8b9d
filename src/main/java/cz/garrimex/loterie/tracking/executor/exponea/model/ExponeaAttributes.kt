/*
 * Holds the action and campaign identifiers exposed through ExponeaAttributesProvider, readable
 * from JSON and passable through a Parcel. Only actionName may be null, and actionId, campaignName
 * and campaignId are required in both forms.
 */
package cz.garrimex.loterie.tracking.executor.exponea.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import analytics.event.ExponeaAttributesProvider
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ExponeaAttributes(
    @Json(name = "action_name")
    override val actionName: String?,
    @Json(name = "action_id")
    override val actionId: String,
    @Json(name = "campaign_name")
    override val campaignName: String,
    @Json(name = "campaign_id")
    override val campaignId: String
) : Parcelable, ExponeaAttributesProvider {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields are written in declaration order, and createFromParcel must read them back in
        // exactly this order.
        parcel.writeString(actionName)
        parcel.writeString(actionId)
        parcel.writeString(campaignName)
        parcel.writeString(campaignId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExponeaAttributes> {
            override fun createFromParcel(parcel: Parcel): ExponeaAttributes {
                return ExponeaAttributes(
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ExponeaAttributes?> {
                return arrayOfNulls(size)
            }
        }
    }
}
