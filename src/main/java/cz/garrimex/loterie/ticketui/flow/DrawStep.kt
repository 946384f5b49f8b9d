/*
 * Stateless singleton flow step: writeToParcel stores one int of 1, and the creator reads that int
 * back and hands out the same object.
 */
package cz.garrimex.loterie.ticketui.flow

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.ticket.model2.ParcelableStep

@Keep
object DrawStep : ParcelableStep {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<DrawStep> = DrawStepCreator()

    class DrawStepCreator : Parcelable.Creator<DrawStep> {
        override fun createFromParcel(parcel: Parcel): DrawStep {
            // Reading the int keeps the parcel cursor in step with what was written; its value is
            // ignored.
            parcel.readInt()
            return DrawStep
        }

        override fun newArray(size: Int): Array<DrawStep?> {
            return arrayOfNulls(size)
        }
    }
}
