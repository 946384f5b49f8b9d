/*
 * Limits a Material date picker to dates on or after a minimum date. It compares the picker's
 * milliseconds with the minimum converted by toEpochMillis, and keeps the minimum when the
 * validator is parcelled.
 */
package app.cyrilia

import android.os.Parcel
import android.os.Parcelable
import app.defaults.toEpochMillis
import com.google.android.material.datepicker.CalendarConstraints
import java.time.LocalDate

class MinDateValidator(private val minDate: LocalDate) : CalendarConstraints.DateValidator {

    override fun isValid(date: Long) = date >= minDate.toEpochMillis()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The LocalDate is written as a Serializable, and the creator reads it back the same way.
        dest.writeSerializable(minDate)
    }

    class MinDateValidatorCreator : Parcelable.Creator<MinDateValidator> {

        override fun createFromParcel(parcel: Parcel) = MinDateValidator(parcel.readSerializable() as LocalDate)

        override fun newArray(size: Int) = arrayOfNulls<MinDateValidator>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MinDateValidator> = MinDateValidatorCreator()
    }
}
