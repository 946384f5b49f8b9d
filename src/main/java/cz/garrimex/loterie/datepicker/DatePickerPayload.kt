/*
 * Holds the start, current and optional end dates for the date picker and passes them through a
 * Parcel as Serializable LocalDate values. A missing end date falls back to the first of January
 * in the year 2100, and dateRange uses that as its upper bound. Only the nullable _endDate is
 * parcelled, so the fallback is computed again after reading.
 */
package cz.garrimex.loterie.datepicker

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.time.LocalDate

@Keep
data class DatePickerPayload(
    val startDate: LocalDate,
    val currentDate: LocalDate,
    private val _endDate: LocalDate? = null
) : Parcelable {

    val endDate: LocalDate get() = _endDate ?: LocalDate.of(2100, 1, 1)
    /**
     * The .. operator builds a closed range, so both startDate and endDate count as inside it.
     */
    val dateRange get() = startDate..endDate

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(startDate)
        dest.writeSerializable(currentDate)
        dest.writeSerializable(_endDate)
    }

    /**
     * As a named companion, CREATOR is exposed as the static field that Parcelable lookup expects.
     * Reads must follow the write order, which is startDate, currentDate and then _endDate.
     */
    companion object CREATOR : Parcelable.Creator<DatePickerPayload> {
        override fun createFromParcel(parcel: Parcel): DatePickerPayload = DatePickerPayload(
            startDate = parcel.readSerializable() as LocalDate,
            currentDate = parcel.readSerializable() as LocalDate,
            _endDate = parcel.readSerializable() as LocalDate?
        )
        override fun newArray(size: Int): Array<DatePickerPayload?> = arrayOfNulls(size)
    }
}
