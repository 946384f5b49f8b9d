/*
 * Parcelable flow step whose only state is a SummaryType, parceled by its constant name and
 * rebuilt by the nested creator through valueOf.
 */
package cz.garrimex.loterie.ticketui.flow

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.ticket.model2.ParcelableStep

@Keep
/**
 * Step for showing a summary; [summaryType] selects which one is shown.
 *
 * @see SummaryType
 */
data class SummaryStep(
    val summaryType: SummaryType = SummaryType.OVERVIEW
) : ParcelableStep {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Stored by name, so renaming or removing a SummaryType constant makes parcels that hold
        // the old name fail to restore.
        dest.writeString(summaryType.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SummaryStep> = SummaryStepCreator()
    }

    class SummaryStepCreator : Parcelable.Creator<SummaryStep> {
        override fun createFromParcel(parcel: Parcel): SummaryStep {
            // A null string throws NullPointerException through !!, and an unknown name makes
            // valueOf throw IllegalArgumentException.
            return SummaryStep(SummaryType.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<SummaryStep?> {
            return arrayOfNulls(size)
        }
    }
}
