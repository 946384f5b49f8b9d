/*
 * Shows a number picker for choosing an hour for the lottery named in the navigation arguments. On
 * view creation the fragment passes the lottery tag to the view model and then starts observing
 * it. Each result sets the picker's range, current value, formatter and listener, and each picker
 * change goes back through setShares. Any eventData emission closes the dialog through
 * popBackStackSafely.
 */
package cz.garrimex.loterie.settings.timepicker

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.push.LayoutIds
import app.binding2.NumberPickerBinding
import app.timepicker.LotteryPickerArgs
import app.timepicker.LotteryPushViewModel

class TimePickerDialogFragment :
    TimePickerDialogFragmentBase<NumberPickerBinding, LotteryPushViewModel>(
        LayoutIds.dialogTimePicker,
        LotteryPushViewModel::class,
    ) {

    private val trackerViewModel: LotteryPickerArgs by navArgs()

    private fun bindObservers() {
        observeWithViewLifecycle(viewModel.eventData) { findNavController().popBackStackSafely() }
        observeNonNull(viewModel.resultData) {
            with(binding.numberPicker) {
                maxValue = it.maxHour
                minValue = it.minHour
                value = it.hour
                // Shows each hour as "HH:00"
                setFormatter { value ->
                    "${value.toString().padStart(2, '0')}:00"
                }
                // Only newValue is forwarded, and the picker and old value are ignored.
                setOnValueChangedListener { numberPicker, oldValue, newValue ->
                    viewModel.setShares(newValue)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.selectLottery(trackerViewModel.lotteryTag)
        bindObservers()
    }
}
