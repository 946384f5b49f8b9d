/*
 * Carries a news item's title, message, image URL and button text and target so it can be passed
 * between Android components as a Parcelable. writeToParcel writes the seven fields in declaration
 * order, and CREATOR reads them back in exactly that order. Adding, removing or reordering a field
 * means changing both sides together.
 */
package cz.garrimex.loterie.lobby.news

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import lobby.networking.ButtonLinkType

@Keep
data class LorbeVexInfo(
    val title: String,
    val message: String,
    val imageUrl: String,
    val buttonText: String,
    val buttonLinkType: ButtonLinkType,
    val externalUrl: String?,
    val deeplink: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(message)
        dest.writeString(imageUrl)
        dest.writeString(buttonText)
        // The enum travels as its constant name, so createFromParcel's valueOf throws
        // IllegalArgumentException if that name is no longer a ButtonLinkType constant.
        dest.writeString(buttonLinkType.name)
        dest.writeString(externalUrl)
        dest.writeString(deeplink)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<LorbeVexInfo> = object : Parcelable.Creator<LorbeVexInfo> {
            override fun createFromParcel(parcel: Parcel): LorbeVexInfo {
                // The first five reads use !!, so a null there throws NullPointerException; only
                // externalUrl and deeplink may come back null.
                return LorbeVexInfo(
                    title = parcel.readString()!!,
                    message = parcel.readString()!!,
                    imageUrl = parcel.readString()!!,
                    buttonText = parcel.readString()!!,
                    buttonLinkType = ButtonLinkType.valueOf(parcel.readString()!!),
                    externalUrl = parcel.readString(),
                    deeplink = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<LorbeVexInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
