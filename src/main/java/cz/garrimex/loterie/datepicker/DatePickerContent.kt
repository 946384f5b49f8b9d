/*
 * Shows a Material 3 date picker inside a Surface, with a cancel button and a confirm button. The
 * picker state works in epoch milliseconds at UTC midnight, so the payload's LocalDate values are
 * turned into UTC millis on the way in, and the millis are turned back into UTC dates for the
 * selectable-day check and the confirmed result.
 */
package cz.garrimex.loterie.datepicker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DatePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * The calendar of the date picker dialog: only the days of the payload's range can be chosen, the
 * payload's current date is chosen first; confirming hands the chosen day to [onDateSelected].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerContent(
    payload: DatePickerPayload,
    onDateSelected: (LocalDate) -> Unit,
    onClose: () -> Unit,
) {
    // The initial selection is the current date at UTC midnight, matching the UTC millis the
    // picker state uses.
    val state = rememberDatePickerState(
        initialSelectedDateMillis = payload.currentDate.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli(),
        yearRange = payload.startDate.year..payload.endDate.year,
        selectableDates = object : SelectableDates {
            // UTC on both sides keeps a day from shifting by the device's zone offset. The year
            // range only limits the year list; this check narrows it to single days of dateRange.
            override fun isSelectableDate(utcTimeMillis: Long) = utcTimeMillis.toUtcDate() in payload.dateRange
        },
    )
    Surface {
        Column {
            DatePicker(state = state)
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                // Cancel calls only onClose.
                TextButton(onClick = onClose) { Text(stringResource(android.R.string.cancel)) }
                // Disabled until a day is picked; clicking calls only onDateSelected, not onClose.
                TextButton(
                    onClick = { state.selectedDateMillis?.let { onDateSelected(it.toUtcDate()) } },
                    enabled = state.selectedDateMillis != null,
                ) { Text(stringResource(android.R.string.ok)) }
            }
        }
    }
}

/**
 * Reads millis in UTC, the same zone used to build the initial selection.
 */
private fun Long.toUtcDate(): LocalDate = Instant.ofEpochMilli(this).atZone(ZoneOffset.UTC).toLocalDate()
