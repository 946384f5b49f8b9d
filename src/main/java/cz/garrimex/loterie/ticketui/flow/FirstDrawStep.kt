/*
 * Stateless singleton flow step: parceling writes one int of 1, and the nested creator reads and
 * ignores it before returning the same object, so identity checks still hold after restoring.
 */
package cz.garrimex.loterie.ticketui.flow

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.ticket.model2.ParcelableStep

@Keep
/**
 * Wrapper for choosing first draw of coupon
 */
object FirstDrawStep : ParcelableStep {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<FirstDrawStep> = FirstDrawStepCreator()

    class FirstDrawStepCreator : Parcelable.Creator<FirstDrawStep> {
        override fun createFromParcel(parcel: Parcel): FirstDrawStep {
            // Consumed only to move past the value writeToParcel wrote.
            parcel.readInt()
            return FirstDrawStep
        }

        override fun newArray(size: Int): Array<FirstDrawStep?> {
            return arrayOfNulls(size)
        }
    }
}
