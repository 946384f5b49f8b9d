/*
 * Shows the date picker as a Compose dialog, fed by the payload from its navigation arguments. A
 * chosen date is stored under "calendar_date" in the previous back-stack entry's saved state
 * before the dialog pops, so the screen that opened it can read it. Closing the dialog pops
 * without storing a result.
 */
package cz.garrimex.loterie.datepicker

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.compose.fragment.BaseComposeDialogFragment
import java.time.LocalDate

class DatePickerDialog : BaseComposeDialogFragment() {

    /**
     * Despite its name, this holds navigation arguments and not a view model.
     */
    private val viewModel: DatePickerArgs by navArgs()

    private fun onDateSelected(date: LocalDate) {
        // With no previous entry the safe-call chain skips the write, but the dialog still pops.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "calendar_date",
            date
        )
        findNavController().popBackStack()
    }

    private fun closeDialog() {
        findNavController().popBackStack()
    }

    @Composable
    override fun composeContent() {
        DatePickerContent(
            payload = viewModel.payload,
            onDateSelected = { onDateSelected(it) },
            onClose = { closeDialog() }
        )
    }
}
