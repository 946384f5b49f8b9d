package cz.garrimex.loterie.datepicker

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import fo.close
import java.time.LocalDate
import wo.DatePickerArgs
import wo.DatePickerContent

class DatePickerDialog : BaseComposeDialog() {

    private val viewModel: DatePickerArgs by navArgs()

    private fun onDateSelected(date: LocalDate) {
        // The date goes back to the previous screen under the key "calendar_date", which that
        // screen must read. With no previous entry, the date is dropped but the dialog still
        // closes.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "calendar_date",
            date
        )
        findNavController().close()
    }

    private fun closeDialog() {
        findNavController().close()
    }

    @Composable
    override fun ComposeScreen() {
        DatePickerContent(
            payload = viewModel.payload,
            onDateSelected = { onDateSelected(it) },
            onClose = { closeDialog() }
        )
    }
}
