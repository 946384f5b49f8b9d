/*
 * Singleton parcelable flow step with no state, so parceling writes a single int and unparceling
 * returns the same object.
 */
package cz.garrimex.loterie.ticketui.flow

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.ticket.model2.ParcelableStep

@Keep
object AddonStep : ParcelableStep {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<AddonStep> = AddonStepCreator()

    class AddonStepCreator : Parcelable.Creator<AddonStep> {
        override fun createFromParcel(parcel: Parcel): AddonStep {
            // The int written by writeToParcel is consumed here so the parcel position stays
            // aligned, then discarded.
            parcel.readInt()
            return AddonStep
        }

        override fun newArray(size: Int): Array<AddonStep?> {
            return arrayOfNulls(size)
        }
    }
}
