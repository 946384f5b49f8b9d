/*
 * Carries the AppTransition that opened the tutorial through a Parcel, storing the enum by its
 * name. writeToParcel writes that one string and PayloadCreator reads it back, so both sides must
 * keep the same single field.
 */
package cz.garrimex.loterie.tutorial.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.lottery.menu.AppTransition

@Keep
data class OpenTutorialPayload(
    val buttonDescription: AppTransition
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(buttonDescription.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpenTutorialPayload> = PayloadCreator()
    }

    class PayloadCreator : Parcelable.Creator<OpenTutorialPayload> {
        override fun createFromParcel(parcel: Parcel): OpenTutorialPayload {
            // valueOf throws IllegalArgumentException if the stored name matches no AppTransition
            // constant, and !! throws on a null string.
            return OpenTutorialPayload(
                buttonDescription = AppTransition.valueOf(
                    parcel.readString()!!
                ),
            )
        }

        override fun newArray(size: Int): Array<OpenTutorialPayload?> = arrayOfNulls(size)
    }
}
