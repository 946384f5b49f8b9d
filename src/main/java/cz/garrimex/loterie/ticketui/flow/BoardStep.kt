/*
 * Parcelable flow step identified by an index, which is the only value the nested creator writes
 * to and reads from the parcel.
 */
package cz.garrimex.loterie.ticketui.flow

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.ticket.model2.ParcelableStep

@Keep
data class BoardStep(val index: Int) : ParcelableStep {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(index)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BoardStep> = BoardStepCreator()
    }

    class BoardStepCreator : Parcelable.Creator<BoardStep> {
        override fun createFromParcel(parcel: Parcel): BoardStep {
            // Restores the index as written; because this is a data class, two steps are equal
            // whenever their indexes match.
            return BoardStep(parcel.readInt())
        }

        override fun newArray(size: Int): Array<BoardStep?> {
            return arrayOfNulls(size)
        }
    }
}
