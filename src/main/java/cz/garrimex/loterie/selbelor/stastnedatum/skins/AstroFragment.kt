/*
 * Runs the astronomical-clock screen of a bet form, where the bet's date is picked on three
 * rotating dials for day, month and year. When the view is created, it attaches screen tracking,
 * sets up the error presentation, prefills the view model with the bet from the navigation
 * arguments, and wires error handling and stake binding. It then observes the selected date. On
 * each date, it turns the three dial images, writes the date into the info texts and rebinds the
 * three pickers. Errors from the view model are described through the error presentation and
 * reported to the tracker under this screen's tracking event.
 */
package cz.garrimex.loterie.selbelor.stastnedatum.skins

import app.errors2.ThrowableErrorProvider
import analytics.TrackingScreen
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.astro2.AstroFragmentArgs
import app.astro2.AstroPickerBinder
import app.astro2.BetFormViewModel
import app.betting.submit.BetErrorHandler
import cz.garrimex.loterie.selbelor.R
import dagger.hilt.android.AndroidEntryPoint
import app.lottery.util.describe
import javax.inject.Inject
import app.defaults.observeNonNull
import app.locale.CzechLocaleZone
import app.screen.ScreenRoute
import ui.stake.StakeScreenBinder.Companion.bind
import app.state.ErrorPresentation
import app.tracking4.ScreenTracker
import app.zodiac.YearMonthDay
import app.zodiac.ZodiacWidgetType

@AndroidEntryPoint
class AstroFragment : HiltAstroFragment(R.layout.fragment_astro_clock_skin, BetFormViewModel::class) {

    @Inject lateinit var tracker: ScreenTracker

    private val args by navArgs<AstroFragmentArgs>()
    /**
     * The same event is used both to attach the tracker and in every error report, so errors are
     * recorded against this screen.
     */
    private val trackingEvent = TrackingScreen(
        ZodiacWidgetType.ASTRONOMICAL_CLOCK.trackingValue,
        "VyplnitSazku",
        ScreenRoute.GAME_DETAIL
    )

    private fun observeDate() {
        observeNonNull(viewModel.selectedDate) { d ->
            rotateCircles(d!!)
            showDateText(d)
            // Day dial: the 129f and 31f pair must match what rotateCircles passes to
            // angleFromValue for this dial, or the picker binding and the initial rotation will
            // disagree.
            AstroPickerBinder.bindPicker(
                binding.astronomicalPicker, binding.astronomicalPickerImage, binding.firstTopImage, binding.firstInfoText,
                129f, 31f
            )
            AstroPickerBinder.bindPicker(
                binding.sunsetPicker, binding.sunsetPickerImage, null, binding.secondInfoText,
                210f, 12f
            )
            // Year dial: the extra lambda formats the shown value with %02d, the same way
            // showDateText formats the year.
            AstroPickerBinder.bindPicker(
                binding.sunrisePicker, binding.sunrisePickerImage, binding.secondTopImage, binding.thirdInfoText,
                160f, 100f
            ) { String.format(CzechLocaleZone.locale, "%02d", it) }
        }
    }

    private fun rotateCircles(dmy: YearMonthDay) {
        // Each dial's angle is computed from the date field, its picker's minValue and the same
        // pair of constants that observeDate passes to bindPicker for that dial.
        binding.astronomicalPickerImage.rotation =
            AstroPickerBinder.angleFromValue(dmy.day, binding.astronomicalPicker.minValue.toFloat(), 129f, 31f)
        binding.sunsetPickerImage.rotation =
            AstroPickerBinder.angleFromValue(dmy.month, binding.sunsetPicker.minValue.toFloat(), 210f, 12f)
        binding.sunrisePickerImage.rotation =
            AstroPickerBinder.angleFromValue(dmy.year, binding.sunrisePicker.minValue.toFloat(), 160f, 100f)
    }

    private fun showDateText(dmy: YearMonthDay) {
        binding.firstInfoText.text = "${dmy.day}"
        binding.secondInfoText.text = "${dmy.month}"
        // %02d only pads and never truncates, so 5 becomes "05" while 2024 stays "2024".
        binding.thirdInfoText.text = String.format(CzechLocaleZone.locale, "%02d", dmy.year)
    }

    private fun observeErrors() {
        observeNonNull(viewModel.errorState) { error ->
            if (error != null) {
                val msg = describe(binding.stateHolder, error)
                tracker.track(ThrowableErrorProvider(trackingEvent, error, msg))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tracker.attach(viewLifecycleOwner, trackingEvent)

        // This must be set before observeErrors runs, because describe reads binding.stateHolder
        // when an error arrives.
        binding.stateHolder = ErrorPresentation(requireContext())
        viewModel.prefillDefaultBet(args.bet)

        observeErrors()
        BetErrorHandler(this, viewModel).observeAll()

        bind(viewModel, ZodiacWidgetType.ASTRONOMICAL_CLOCK)

        // The date observer is set up last, after prefillDefaultBet and the stake binding.
        observeDate()
    }
}
