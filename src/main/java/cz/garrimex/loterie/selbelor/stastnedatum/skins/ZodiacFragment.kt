package cz.garrimex.loterie.selbelor.stastnedatum.skins

import app.errors2.ThrowableErrorProvider
import analytics.TrackingScreen
import android.os.Bundle
import android.view.View
import animation.PickerAnimator
import androidx.navigation.fragment.navArgs
import app.astro2.BetFormFragmentArgs
import app.astro2.BetFormViewModel
import app.betting.submit.BetErrorHandler
import cn.carbswang.android.numberpickerview.library.NumberPickerView
import cz.garrimex.loterie.selbelor.R
import dagger.hilt.android.AndroidEntryPoint
import app.lottery.util.ThrowableMessages
import javax.inject.Inject
import app.defaults.observeNonNull
import app.screen.ScreenRoute
import ui.stake.StakeScreenBinder
import app.state.ErrorPresentation
import app.tracking4.ScreenTracker
import tracking.track
import app.zodiac.NumberPickerHelper
import app.zodiac.Zodiac
import app.zodiac.ZodiacWidgetType

/**
 * Zodiac skin of the bet form, with one circle turned to the sign for the picked month and day.
 */
@AndroidEntryPoint
class ZodiacFragment : HiltZodiacFragment(R.layout.fragment_zodiac, BetFormViewModel::class) {

    @Inject lateinit var tracker: ScreenTracker

    private val args by navArgs<BetFormFragmentArgs>()
    private val trackingEvent = TrackingScreen(
        ZodiacWidgetType.ZODIAC.trackingValue,
        "VyplnitSazku",
        ScreenRoute.GAME_DETAIL
    )

    private fun createScrollListener(): NumberPickerView.OnScrollListener =
        NumberPickerView.OnScrollListener { picker, state ->
            // Once the picker has come to rest, turn the circle to the selected sign
            if (state == 0) {
                picker.postDelayed({
                    // The sign is read from both pickers' current values, not only the one that
                    // scrolled. Changing just the day or just the month can move the circle.
                    rotateCircle(
                        Zodiac.fromMonthAndDay(
                            binding.numberPickerSDMonths.value,
                            binding.numberPickerSDDays.value
                        ).targetRotation
                    )
                }, 100L)
            }
        }

    private fun observeDate() {
        observeNonNull(viewModel.selectedDate) { d ->
            val zodiac = Zodiac.fromMonthAndDay(d.month, d.day)
            // A date emission snaps the circle without animating. Only scrolling a picker animates
            // it, through rotateCircle.
            binding.imageSDZodiacCircle.rotation = zodiac.targetRotation
            // This runs on every date emission, so both pickers get a fresh listener each time.
            binding.numberPickerSDDays.setOnScrollListener(createScrollListener())
            binding.numberPickerSDMonths.setOnScrollListener(createScrollListener())
        }
    }

    private fun observeErrors() {
        observeNonNull(viewModel.uiStateHolder.errorState) { error ->
            if (error != null) {
                val msg = ThrowableMessages.describe(binding.stateHolder, error)
                tracker.track(ThrowableErrorProvider(trackingEvent, error, msg))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tracker.attach(viewLifecycleOwner, trackingEvent)

        // Must be set before observeErrors, which passes binding.stateHolder to
        // ThrowableMessages.describe when an error arrives.
        binding.stateHolder = ErrorPresentation(requireContext())
        viewModel.prefillDefaultBet(args.bet)

        observeErrors()
        BetErrorHandler(this, viewModel).observeAll()
        StakeScreenBinder.bind(this, viewModel, ZodiacWidgetType.ZODIAC)

        observeDate()
    }

    private fun rotateCircle(targetRotation: Float) {
        // Each time a picker comes to rest, a new spring animation starts toward the target.
        NumberPickerHelper.createSpringAnimation(binding.imageSDZodiacCircle, PickerAnimator.ROTATION).animateTo(targetRotation)
    }
}
