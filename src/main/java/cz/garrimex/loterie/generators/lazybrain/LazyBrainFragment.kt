/*
 * Shows an animated brain that produces numbers while the device is shaken. On view creation it
 * attaches screen tracking, installs the error presentation and subscribes to view-model streams.
 * A true isReady value loads a Lottie asset and passes it to the view model; compositions arriving
 * on errorEvents start the animation, a refresh and shake detection. Shake callbacks feed force
 * and start/stop events to the view model, which emits frame ranges, numbers, visibility and sound
 * types back. The detector runs between onResume and onPause, and the media player is reset on
 * pause and released on destroy.
 */
package cz.garrimex.loterie.generators.lazybrain

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import app.animation.LotteryBrainViewModel
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import app.defaults.errorMessage
import app.defaults.navigateToDirections
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.errors2.ActivityScreenProvider
import app.errors2.ThrowableErrorProvider
import cz.garrimex.loterie.R
import javax.inject.Inject
import app.ticket.model2.TicketAndFlow
import app.bets.model.ProductPage
import app.screen.ScreenRoute
import sensors.shake.ShakeDetector
import app.lottery.sequence.ShakeEvent
import app.lottery.sequence.GeneratedNumbers
import app.lottery.sequence.VibrationType
import app.snackbar.makeSnackbar
import app.snackbar.makeSnackbarWithText
import app.vibration.toIconRes
import app.state.ErrorPresentation
import app.tracking4.ScreenTracker
import app.lottery.util.describe

internal class LazyBrainFragment :
    LazyBrainFragmentBase(
        R.layout.fragment_lazy_brain,
        LotteryBrainViewModel::class
    ) {

    /**
     * It must be injected before onViewCreated, which uses it first; an unset lateinit throws on
     * access.
     */
    @Inject
    lateinit var tracker: ScreenTracker

    /**
     * Recreated for each sound in playSound; it stays null until a sound plays or when create()
     * fails.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Screen key passed to attach and to every tracked error, so all reports point to this screen.
     */
    private val helperKey = ActivityScreenProvider(ScreenRoute.HELPER, "linyMozek")
    /**
     * Null until startShakeDetection runs, so onResume does nothing before the first composition
     * arrives.
     */
    private var shakeDetector: ShakeDetector? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tracker.attach(viewLifecycleOwner, helperKey)
        // buildErrorText calls requireContext(), so it must only run while the fragment is
        // attached.
        binding.setState(ErrorPresentation(requireContext(), ::buildErrorText))
        bindViewModel()
    }

    override fun onResume() {
        super.onResume()
        shakeDetector?.start()
    }

    override fun onPause() {
        // Sensing and sound stop before the base pause, so no shake or sound acts on a paused
        // screen.
        shakeDetector?.stop()
        stopSound()
        super.onPause()
    }

    override fun onDestroy() {
        // onPause only resets the player, so its resources are freed here.
        mediaPlayer?.release()
        super.onDestroy()
    }

    private fun buildErrorText(error: Throwable?): String =
        requireContext().getString(R.string.lazy_brain_error, error?.let { it.errorMessage(requireContext()) })

    private fun bindViewModel() {
        viewModel.run {
            // isReady starts asset loading; the composition later returns on errorEvents into
            // showAnimation.
            observeNonNull(uiStateEvents.isReady, ::loadAnimation)
            observeNonNull(errorState, ::showError)
            observeWithViewLifecycle(prizeInfo, ::navigateToTicket)
            observeWithViewLifecycle(loadErrors, ::showErrorMessage)
            observeWithViewLifecycle(errorEvents, ::showAnimationResult)
            observeWithViewLifecycle(navigationEvents, ::navigateBack)
            // ticketFlow carries the VibrationType values that choose which sound plays.
            observeNonNull(ticketFlow, ::handleSoundEvent)
            observeNonNull(combinedNumbers, ::setNumbers)
            observeNonNull(brainFlow, ::setViewsVisible)
            observeNonNull(numbersState, ::playAnimationRange)
        }
    }

    private fun showAnimation(result: LottieComposition) {
        val deferred = binding.animationView
        // Only the first composition is applied; later ones keep the current one.
        if (deferred.getComposition() == null) {
            deferred.setComposition(result)
        }

        // A listener is added on every call, so after two calls each repeat runs stopBrain twice.
        deferred.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationRepeat(animation: Animator) {
                viewModel.stopBrain()
            }
        })
        // Refresh and shake detection start only once a composition is set.
        viewModel.triggerRefresh()
        startShakeDetection()
    }

    private fun startShakeDetection() {
        val listener = object : ShakeDetector.ShakeListener {
            override fun onShake(force: Float) {
                // Speed is set from the force before the start event is handled.
                viewModel.setAnimationSpeed(force)
                viewModel.handleStateEvent(ShakeEvent.ON_SHAKE_START)
            }

            override fun onStartFailed() {
                // Only a snackbar is shown; no retry is made.
                makeSnackbar(R.string.lazy_brain_shake_unavailable).show()
            }

            override fun onStillness() {
                viewModel.handleStateEvent(ShakeEvent.ON_SHAKE_STOP)
            }
        }

        // The previous detector is stopped before it is replaced, so only one listens when a new
        // composition arrives.
        shakeDetector?.stop()
        shakeDetector = ShakeDetector(requireContext(), listener)
        shakeDetector?.start()
    }

    private fun setNumbers(numbers: GeneratedNumbers) {
        // The view lists fix the counts: primaryNumbers needs at least five entries and
        // secondaryNumbers at least two, or indexing throws; extra entries are ignored.
        getPrimaryNumberViews().forEachIndexed { index, textView ->
            textView.text = numbers.primaryNumbers[index].toInt().toString()
        }
        getBonusViews().forEachIndexed { index, textView ->
            textView.text = numbers.secondaryNumbers[index].toInt().toString()
        }
    }

    private fun setViewsVisible(visible: Boolean) {
        // INVISIBLE rather than GONE keeps the views' space, so the layout does not shift.
        val visibility = if (visible) View.VISIBLE else View.INVISIBLE
        getVisibilityViews().forEach { view ->
            view.visibility = visibility
        }
    }

    private fun stopSound() {
        // reset() keeps the object; playSound releases it before creating a new one.
        mediaPlayer?.reset()
    }

    private fun playSound(soundEvent: VibrationType) {
        // Plays only when numbersVisibleState is true, not null, and the fragment is resumed.
        if (this.viewModel.numbersVisibleState.value == true && isResumed()) {
            // When toIconRes() returns null, nothing plays.
            soundEvent.toIconRes()?.let { id ->
                // create() returns null when the resource cannot be played
                mediaPlayer?.release()
                mediaPlayer = MediaPlayer.create(requireContext(), id)
                mediaPlayer?.start()
            }
        }
    }

    private fun loadAnimation(hasReachableNumbers: Boolean) {
        // A false value leaves the asset unloaded; each true value starts another load.
        if (hasReachableNumbers) {
            LottieCompositionFactory
                .fromAsset(requireContext(), "lottie/lazy_brain.zip")
                .addListener(::submitComposition)
        }
    }

    private fun submitComposition(composition: LottieComposition) {
        viewModel.setLottieAnimation(composition)
    }

    private fun showError(error: Throwable?) {
        error?.let {
            // The message is built from the current binding state and only tracked, not shown.
            val message = describe(binding.state, it)
            tracker.track(ThrowableErrorProvider(helperKey, it, message))
        }
    }

    private fun navigateToTicket(info: TicketAndFlow) {
        val directions = LazyBrainDirections.create(
            info.flow,
            ProductPage.LAZY_BRAIN.rawValue,
            info.ticket
        )
        findNavController().navigateToDirections(directions)
    }

    private fun showErrorMessage(error: Throwable) {
        // The same text is tracked and shown, so reports match what the user saw.
        val messageForUser = getString(R.string.lazy_brain_load_error)
        tracker.track(ThrowableErrorProvider(helperKey, error, messageForUser))
        makeSnackbarWithText(messageForUser).show()
    }

    private fun showAnimationResult(result: LottieComposition) {
        showAnimation(result)
    }

    /**
     * The Unit value is ignored; every emission pops the back stack.
     */
    private fun navigateBack(unit: Unit) {
        findNavController().popBackStackSafely()
    }

    private fun handleSoundEvent(soundEvent: VibrationType) {
        // The current sound always stops first, so STOP only silences and any other type replaces
        // the sound.
        stopSound()
        if (soundEvent != VibrationType.STOP) {
            playSound(soundEvent)
        }
    }

    private fun playAnimationRange(range: Pair<Int, Int>) {
        val deferred = binding.animationView
        // Playback is limited to the given frames; for example (30, 60) plays frames 30 through
        // 60.
        deferred.setMinAndMaxFrame(range.first, range.second)

        // A running animation keeps playing with the new range instead of restarting.
        if (!deferred.isAnimating) {
            deferred.playAnimation()
        }
    }

    /**
     * Index 0 to 4 maps primaryNumbers onto these five views in this order.
     */
    private fun getPrimaryNumberViews(): List<TextView> = listOf(
        binding.messageText,
        binding.detailText,
        binding.labelText,
        binding.hintText,
        binding.footerText
    )

    private fun getBonusViews(): List<TextView> = listOf(
        binding.counterText,
        binding.statusText
    )

    /**
     * Visibility covers these four views plus all seven number views.
     */
    private fun getVisibilityViews(): List<View> = listOf(
        binding.actionText,
        binding.summaryText,
        binding.retryButton,
        binding.nextButton,
    ) + getPrimaryNumberViews() + getBonusViews()
}
