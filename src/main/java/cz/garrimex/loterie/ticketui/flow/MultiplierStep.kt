/*
 * Singleton flow step with no fields: writeToParcel puts a single 1 into the parcel, and the
 * nested creator, exposed as CREATOR, reads it and returns the object itself.
 */
package cz.garrimex.loterie.ticketui.flow

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.ticket.model2.ParcelableStep

@Keep
object MultiplierStep : ParcelableStep {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<MultiplierStep> = MultiplierStepCreator()

    class MultiplierStepCreator : Parcelable.Creator<MultiplierStep> {
        override fun createFromParcel(parcel: Parcel): MultiplierStep {
            // Read to consume the written int; its value is not checked.
            parcel.readInt()
            return MultiplierStep
        }

        override fun newArray(size: Int): Array<MultiplierStep?> {
            return arrayOfNulls(size)
        }
    }
}
