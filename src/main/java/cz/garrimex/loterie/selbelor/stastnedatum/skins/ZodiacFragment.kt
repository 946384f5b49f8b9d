/*
 * Runs the zodiac screen of a bet form, where the bet's day and month are picked and a header
 * image turns to the matching zodiac sign. When the view is created, it attaches tracking, sets up
 * the error presentation, prefills the bet and wires error handling and stake binding, then
 * observes the selected date. Each date emission sets the header rotation directly to the sign's
 * target and installs scroll listeners on the day and month pickers. When either picker settles,
 * the sign is looked up again from both pickers' current values, and the header is spring-animated
 * to it instead of jumping.
 */
package cz.garrimex.loterie.selbelor.stastnedatum.skins

import app.errors2.ThrowableErrorProvider
import analytics.TrackingScreen
import android.os.Bundle
import android.view.View
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.navigation.fragment.navArgs
import app.astro2.BetFormFragmentArgs
import app.astro2.BetFormViewModel
import app.betting.submit.BetErrorHandler
import cn.carbswang.android.numberpickerview.library.NumberPickerView
import cz.garrimex.loterie.selbelor.R
import dagger.hilt.android.AndroidEntryPoint
import app.lottery.util.describe
import javax.inject.Inject
import app.defaults.observeNonNull
import app.screen.ScreenRoute
import ui.stake.StakeScreenBinder
import ui.stake.StakeScreenBinder.Companion.bind
import app.state.ErrorPresentation
import app.tracking4.ScreenTracker
import app.zodiac.NumberPickerHelper
import app.zodiac.Zodiac
import app.zodiac.ZodiacWidgetType

@AndroidEntryPoint
class ZodiacFragment : HiltZodiacFragment(R.layout.fragment_zodiac_skin, BetFormViewModel::class) {

    @Inject lateinit var tracker: ScreenTracker

    private val args by navArgs<BetFormFragmentArgs>()
    /**
     * This event is shared by the tracker attachment and every error report on this screen.
     */
    private val trackingEvent = TrackingScreen(
        ZodiacWidgetType.ZODIAC.trackingValue,
        "VyplnitSazku",
        ScreenRoute.GAME_DETAIL
    )

    private fun createScrollListener(): NumberPickerView.OnScrollListener =
        NumberPickerView.OnScrollListener { picker, state ->
            // Once the picker has come to rest, turn the circle to the selected sign
            if (state == 0) {
                // The values are read when the delayed task runs, and from both pickers rather
                // than only the one that fired, so settling either picker recomputes the sign from
                // the full month and day.
                picker.postDelayed({
                    rotateCircle(
                        Zodiac.findByDate(
                            binding.pickerMonth.value,
                            binding.pickerDraws.value
                        ).getTargetRotation()
                    )
                }, 100L)
            }
        }

    private fun observeDate() {
        observeNonNull(viewModel.selectedDate) { d ->
            val zodiac = Zodiac.findByDate(d.month, d.day)
            // The header rotation is assigned directly with no animation, so a date from the view
            // model snaps the header to its sign.
            binding.headerImage.rotation = zodiac.getTargetRotation()
            // A fresh listener is created and set on both pickers on every date emission.
            binding.pickerDraws.setOnScrollListener(createScrollListener())
            binding.pickerMonth.setOnScrollListener(createScrollListener())
        }
    }

    private fun observeErrors() {
        observeNonNull(viewModel.uiStateHolder.error) { error ->
            if (error != null) {
                // binding.data is the ErrorPresentation set in onViewCreated.
                val msg = describe(binding.data, error)
                tracker.track(ThrowableErrorProvider(trackingEvent, error, msg))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tracker.attach(viewLifecycleOwner, trackingEvent)

        // Must be set before observeErrors, which passes binding.data to
        // ThrowableMessages.describe when an error arrives.
        binding.data = ErrorPresentation(requireContext())
        viewModel.prefillDefaultBet(args.bet)

        observeErrors()
        BetErrorHandler(this, viewModel).observeAll()
        bind(viewModel, ZodiacWidgetType.ZODIAC)

        observeDate()
    }

    private fun rotateCircle(targetRotation: Float) {
        // The header's ROTATION property is animated toward the target by a spring, unlike the
        // immediate assignment in observeDate.
        NumberPickerHelper.getOrCreateSpring(binding.headerImage, DynamicAnimation.ROTATION).animateToFinalPosition(targetRotation)
    }
}
