/*
 * Drives a lottery draw screen with three bet columns, binding the DrawViewModel's streams to
 * views, navigation and tracking calls. onViewCreated sets column clicks and insets, then
 * observeViewModel subscribes to each event and state. Cube updates flow from updateColumn into
 * animateRow and animateCube, which move each column with spring animations kept in
 * springAnimations. That map, the snackbar reference and the rotation animator are shared across
 * callbacks, and onDestroyView cancels all three before the view goes away. onStart asks the view
 * model to retry and onStop cancels its job, so that work is tied to the started state.
 */
package cz.garrimex.loterie.weltator

import analytics.events.GenericEvent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.betting.submit.BetErrorHandler
import app.config.provider.getWinCheckHost
import app.databinding.layout.GuidelineBindingBase
import app.defaults.attachSoftInputAdjuster
import app.defaults.formatAmount
import app.defaults.detachSoftInputAdjuster
import app.defaults.formatDuration
import app.defaults.fromHtmlText
import app.defaults.navigateToDirections
import app.defaults.normalize
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.drawing.AnimatedCube
import app.drawing.DrawMarker
import app.drawing.DrawScreenState
import app.drawing.DrawUiState
import app.drawing.HiddenCube
import app.drawing.IsDrawingState
import app.drawing.Timer
import app.drawing.WaitingCube
import app.feedback.PrizeController
import app.feedback.SessionObserver
import app.lottery.BetSide
import app.lottery.CubeUpdate
import app.lottery.DrawViewModel
import app.lottery.NoAnimationItemAnimator
import app.lottery.PrizeTierNavListener
import app.lottery.R
import app.lottery.RotationAnimator
import app.lottery.TextItemAdapter
import app.numbers.NumberOptions
import app.numbers.ProgressFormatter
import app.numbers.StateResolver
import app.screen.ScreenRoute
import app.snackbar.makeSnackbar
import app.state.ContentState
import app.state.EmptyState
import app.state.ErrorState
import app.state.ScreenLoadState
import app.state.LoadingState
import app.state.OutageState
import app.tracking4.TicketCartTracker
import app.binding3.setLinkText
import app.widgets.setButtonEnabled
import com.google.android.material.snackbar.Snackbar
import cz.garrimex.loterie.weltator.onboarding.HowToPlayUseCase
import java.math.RoundingMode
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import lottery.bet.BetState
import menu.ErrorScreen
import menu.clickEvent
import menu.gameDetailScreen
import menu.TypedScreen
import ticketorder.LotteryTagMapper
import app.model.enums.TipType
import lottery.bet.BetRequest
import timber.log.Timber

class WeltaTorFragment :
    HiltWeltaTorFragment(
        R.layout.fragment_vsechno_nebo_nic,
        DrawViewModel::class,
    ) {

    companion object {
        /**
         * Passed to makeSnackbar as whole milliseconds, so 7 seconds becomes 7000.
         */
        private val SNACKBAR_DURATION = 7.seconds
    }

    @Inject
    lateinit var tracker: TicketCartTracker

    /**
     * Kept so the snackbar's own action and onDestroyView can dismiss it; replaced on each message
     * event.
     */
    private var snackbar: Snackbar? = null
    private val adapter by lazy { TextItemAdapter() }
    private val progressFormatter by lazy { ProgressFormatter(requireContext()) }
    private val stateResolver by lazy { StateResolver(requireContext()) }
    private val multiplierStyler by lazy { NumberOptions() }
    /**
     * Rotates the empty-state image; cancelled before each restart and in onDestroyView so
     * rotations never stack or outlive the view.
     */
    private val loaderAnimator = RotationAnimator()
    /**
     * Keyed by view and axis, so each column view has at most one running spring per axis;
     * animateCube cancels the old one before storing the new one.
     */
    private val springAnimations =
        mutableMapOf<Pair<View, DynamicAnimation.ViewProperty>, SpringAnimation>()
    private val sessionObserver by lazy { SessionObserver(requireContext()) }
    private val prizeController by lazy { PrizeController(requireContext()) }

    /**
     * Forwards whether the win screen is visible to the view model. It is added in onCreate and
     * removed in onDestroy, so it follows the fragment's lifetime rather than the view's.
     */
    private val backStackListener =
        PrizeTierNavListener { isWinScreenVisible ->
            viewModel.onDrawSummaryScreenChanged(
                isWinScreenVisible
            )
        }

    /**
     * Maps each bet side to its column binding; click setup, updateColumn and animateRow all find
     * the column through this mapping.
     */
    private fun getView(ticket: BetSide): GuidelineBindingBase =
        when (ticket) {
            BetSide.LEFT -> binding.infoView
            BetSide.MIDDLE -> binding.detailView
            BetSide.RIGHT -> binding.footerView
        }

    /**
     * Sign of the horizontal drift: left moves negative, right positive, and middle gets 0 so it
     * only moves vertically.
     */
    private fun getColumnOffset(cube: BetSide): Int =
        when (cube) {
            BetSide.LEFT -> -1
            BetSide.MIDDLE -> 0
            BetSide.RIGHT -> 1
        }

    /**
     * The list position is the index passed to multiplierStyler.valueAt and checked against
     * betSummary, so the order here, 3, 4, 7, 6, 5, decides which image shows which multiplier.
     */
    private fun getMultiplierImageViews(): List<ImageView> =
        listOf(
            binding.ballImage3,
            binding.ballImage4,
            binding.ballImage7,
            binding.ballImage6,
            binding.ballImage5
        )

    /**
     * Distance in pixels from row 0 down to the given row. With bottoms 100 and 180, row 1 gives
     * 80 and row 0 always gives 0. Rows outside 0 to 5 throw, and before layout every bottom is 0,
     * so all offsets are 0.
     */
    private fun getRowOffset(row: Int): Float =
        (getRowBottoms()[row] - getRowBottoms()[0]).toFloat()

    /**
     * Six row anchors read from the laid-out views; row 0 is the spacer.
     */
    private fun getRowBottoms(): List<Int> =
        listOf(
            binding.spacer6.bottom,
            binding.ballImage9.bottom,
            binding.ballImage10.bottom,
            binding.ballImage11.bottom,
            binding.ballImage12.bottom,
            binding.ballImage13.bottom
        )

    /**
     * Pops back to the game screen and keeps it on the stack (inclusive is false).
     */
    private fun popBackToGameScreen() {
        findNavController().popBackStack(R.id.gameScreen, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before any view exists so destination changes are reported for the whole
        // fragment lifetime.
        findNavController().addOnDestinationChangedListener(backStackListener)
        lifecycle.addObserver(sessionObserver)
        prizeController.prepare()
    }

    override fun onDestroy() {
        findNavController().removeOnDestinationChangedListener(backStackListener)
        super.onDestroy()
    }

    /**
     * Runs before the binding goes away: the snackbar is dismissed, the rotation and all springs
     * are cancelled, and the map is cleared so no animation still holds the old views. The view
     * model is then put back into loading for the next view.
     */
    override fun onDestroyView() {
        snackbar?.dismiss()
        snackbar = null
        loaderAnimator.cancelRotation()
        springAnimations.values.forEach { it.cancel() }
        springAnimations.clear()
        viewModel.setLoading(true)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        activity?.let {
            binding.root.let { view ->
                attachSoftInputAdjuster(
                    it,
                    view
                )
            }
        }
        // Called on every start, so returning to the screen reloads the view model's data.
        viewModel.onRetry()
    }

    override fun onStop() {
        super.onStop()
        // Cancels the view model's job while the screen is stopped; onStart's onRetry resumes it.
        viewModel.cancelJob()
        activity?.let { detachSoftInputAdjuster(
            it,
            binding.root
        ) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every bet side gets a click listener that reports that side to the view model.
        BetSide.entries.forEach { cube ->
            getView(cube).root.setOnClickListener {
                viewModel.onColumnClick(cube)
            }
        }

        setupInsets()
        observeViewModel()
    }

    /**
     * Runs on each spanCount emission and replaces the layout manager with a grid of the new
     * width; item animations are turned off with NoAnimationItemAnimator.
     */
    private fun setupGrid(spanCount: Int) {
        binding.historyList.let {
            it.itemAnimator = NoAnimationItemAnimator()
            it.adapter = adapter
            it.layoutManager = GridLayoutManager(requireContext(), spanCount)
        }
    }

    private fun observeViewModel() {
        // Bet errors are handled by BetErrorHandler; the observers below cover navigation,
        // tracking and view state.
        BetErrorHandler(this, viewModel).observeAll()
        with(viewModel) {
            observeWithViewLifecycle(closeEvent) {
                findNavController().popBackStackSafely()
            }
            observeWithViewLifecycle(openHistory) {
                findNavController().navigateToDirections(
                    VnnDirections.toRulesScreen(),
                )
            }
            observeWithViewLifecycle(showInfoEvent) {
                findNavController().navigateToDirections(
                    VnnDirections.toHelpScreen(),
                )
            }
            observeWithViewLifecycle(showDetailEvent) {
                findNavController().navigateToDirections(VnnDirections.toBrileRo(it))
            }
            observeWithViewLifecycle(openHowToPlay) {
                findNavController().navigateToDirections(
                    VnnDirections.toOnboarding(HowToPlayUseCase.INITIAL),
                )
            }
            observeWithViewLifecycle(navigateEvent) {
                // A bet needs a logged-in player: the host opens the login.
                getWinCheckHost()?.primaryAction()
            }
            observeWithViewLifecycle(showWinCheckHost) {
                getWinCheckHost()?.show()
            }
            observeWithViewLifecycle(hideWinCheckHost) {
                getWinCheckHost()?.hide()
            }
            observeWithViewLifecycle(openDrawResults) { model ->
                prizeController.onPrizeTier(model.prizeTier)
                findNavController().navigateToDirections(
                    VnnDrawSummaryDirections.toDrawSummary(model),
                )
            }
            observeWithViewLifecycle(trackingEvent) {
                tracker.track(
                    screen = gameDetailScreen(),
                    event = clickEvent(it),
                )
            }
            observeWithViewLifecycle(betPlacedEvent) {
                with(TypedScreen("vnnVsazeno", ScreenRoute.PURCHASE)) {
                    // Screen label is "loterie." plus the lowercase game code, so a code "ABC"
                    // gives "loterie.abc".
                    val screenName = "loterie.${this.product.gameCode.code.lowercase()}"
                    // Only a RANDOM placement counts as a random tip; every other placement is
                    // tracked as manual.
                    val tipsMode = if (it.placeBetLocation == BetRequest.RANDOM) TipType.MAIN_RANDOM else TipType.MAIN_MANUAL
                    val eventParams =
                        mapOf(
                            "1" to tipsMode.getValue(),
                            "6" to LotteryTagMapper.mapTicketType(
                                it.ticket
                            ).getValue()
                        )
                    val purchaseEvent = GenericEvent(
                        category = "money",
                        action = "bet",
                        label = screenName,
                        params = eventParams,
                    )
                    // Two ticket tracking calls go out: this one carries the tip type, the next
                    // one carries the money/bet event. Both use the bet id as label.
                    tracker.trackTicket(
                        ticket = it.ticket,
                        screen = this,
                        label = it.id,
                        tipType = tipsMode,
                    )
                    tracker.trackTicket(
                        ticket = it.ticket,
                        screen = this,
                        event = purchaseEvent,
                        label = it.id,
                    )
                }
            }
            observeWithViewLifecycle(betMissed) {
                tracker.track(
                    screen = gameDetailScreen(),
                    event = GenericEvent(
                        category = "bet",
                        action = "missed",
                    ),
                )
            }
            observeWithViewLifecycle(showMessageEvent) {
                // The action dismisses through the field, so it closes whichever snackbar was
                // stored last.
                snackbar =
                    makeSnackbar(
                        requireActivity(),
                        R.string.lottery_vnn_snackbarMessage,
                        SNACKBAR_DURATION.inWholeMilliseconds.toInt(),
                    )
                        .setAction(R.string.lottery_vnn_snackbarAction) { snackbar?.dismiss() }
                        .also {
                            it.show()
                        }
            }
            observeNonNull(spanCount) {
                setupGrid(it)
            }

            // Each side takes the first update for its column, so a list that lacks one of the
            // three sides throws NoSuchElementException.
            observeNonNull(cubeUpdates) { updates ->
                updateColumn(updates, BetSide.LEFT)
                updateColumn(updates, BetSide.MIDDLE)
                updateColumn(updates, BetSide.RIGHT)

                // Both checks run over the whole list, so a changed update on one side and an
                // animated cube on another still trigger the prize call.
                if (updates.any { it.hasChanged() } && updates.any { it.cube is AnimatedCube }) {
                    prizeController.onCubeAnimated()
                }
            }

            // The maximum win is formatted with FLOOR as its rounding mode and then parsed as
            // HTML.
            observeNonNull(drawInfo.maxPossibleWin) {
                binding.subtitleText.text =
                    getString(
                        R.string.lottery_vnn_amountSubtitle,
                        it.formatAmount(
                            requireContext(),
                            roundingMode = RoundingMode.FLOOR
                        )
                    ).fromHtmlText()
            }
            observeNonNull(drawInfo.remainingTime) {
                // Only whole seconds are formatted, so 90.7 seconds shows as 90.
                binding.titleText.text =
                    getString(R.string.lottery_vnn_jackpot, it.inWholeSeconds.formatDuration())
            }
            observeNonNull(betSummary) { indices ->
                getMultiplierImageViews().forEachIndexed { index, view ->
                    view.setImageResource(
                        multiplierStyler.valueAt(
                            index,
                            indices.contains(
                                index
                            )
                        )
                    )
                }
            }
            observeNonNull(screenState.isEmpty) { isEmpty ->
                binding.summaryView.let {
                    // The loader shows only while empty; the rotation is cancelled first so
                    // repeated true values restart it rather than adding another.
                    it.rootLayout.visibility =
                        if (isEmpty) View.VISIBLE else View.GONE
                    loaderAnimator.cancelRotation()
                    if (isEmpty) loaderAnimator.startRotation(it.image)
                }
            }
            observeNonNull(timerState) {
                with(binding) {
                    // The date text shows only for a Timer and the drawing text only for
                    // IsDrawingState, so other markers hide both.
                    dateText.text = progressFormatter.formatText(it)
                    dateText.visibility = if (it is Timer) View.VISIBLE else View.GONE
                    drawText.visibility = if (it is IsDrawingState) View.VISIBLE else View.GONE
                    updateProgressAnimation(it)
                    adapter.submitList(progressFormatter.items(it))
                    progressFormatter.updateProgress(progressBar, it)
                }
            }
            observeNonNull(message) {
                with(binding) {
                    statusView.root.visibility =
                        if (it.isVisible) View.VISIBLE else View.GONE
                    // Max-win messages fill the amount into their text; upsell messages use their
                    // text as is.
                    when (it) {
                        is VnnMessage.VnnMaxWinMessage -> {
                            statusView.title.text = requireContext().getString(
                                it.textRes,
                                it.maxWinAmount.formatAmount(
                                    requireContext()
                                )
                            )
                        }
                        is VnnMessage.VnnUpsellMessage -> {
                            statusView.title.text = getString(it.textRes)
                        }
                    }
                }
            }
            observeNonNull(drawScreenState) {
                // Status text exists only while drawing or drawn; other states clear it.
                val statusText =
                    when (it) {
                        DrawScreenState.IS_DRAWING -> getString(R.string.lottery_vnn_drawingStatus)
                        DrawScreenState.IS_DRAWN -> getString(R.string.lottery_vnn_drawnStatus)
                        else -> null
                    }
                with(binding) {
                    amountText.text = statusText
                    // In EMPTY the buttons below stay visible but disabled. For example,
                    // CONFIRMATION shows button 6 and the ball layout, hides button 5 and makes
                    // button 2 visible, while any other state leaves button 2 INVISIBLE so it
                    // keeps its space.
                    numberButton6.isEnabled = it != DrawScreenState.EMPTY
                    numberButton6.visibility =
                        if (it in setOf(
                                DrawScreenState.NORMAL,
                                DrawScreenState.CONFIRMATION,
                                DrawScreenState.EMPTY
                            )
                        ) View.VISIBLE else View.GONE
                    numberButton5.visibility =
                        if (it in setOf(
                                DrawScreenState.NORMAL,
                                DrawScreenState.EMPTY
                            )
                        ) View.VISIBLE else View.GONE
                    numberButton5.isEnabled = it != DrawScreenState.EMPTY
                    numberButton2.visibility =
                        if (it != DrawScreenState.CONFIRMATION) View.INVISIBLE else View.VISIBLE
                    ballsLayout.visibility =
                        if (it in setOf(
                                DrawScreenState.NORMAL,
                                DrawScreenState.CONFIRMATION,
                                DrawScreenState.EMPTY
                            )
                        ) View.VISIBLE else View.GONE
                    numberButton3.isEnabled = it != DrawScreenState.EMPTY
                    numberButton4.isEnabled = it != DrawScreenState.EMPTY
                }
            }
            observeNonNull(stakeControls) {
                // Decrease and increase buttons follow the stake limits; in EMPTY the draw state
                // observer also disables them.
                binding.let { b ->
                    setButtonEnabled(b.numberButton3, it.canDecrease())
                    setButtonEnabled(b.numberButton4, it.canIncrease())
                }
            }
            observeNonNull(betState) {
                Timber.d("bet state: $it")
                // The confirmation screen is tracked only on entering CONFIRMATION; other states
                // are just logged.
                if (it == BetState.CONFIRMATION) {
                    tracker.track(
                        screen = TypedScreen("vnnOpravduVsadit", ScreenRoute.CHECKOUT),
                    )
                }
            }
            observeNonNull(melveDorAmount) {
                binding.apply {
                    // The amount is normalized before formatting, then shown as link text on
                    // button 5.
                    val amountText=
                        getString(
                            R.string.lottery_vnn_melveDorAmount,
                            it.normalize().formatAmount(requireContext())
                        )
                    numberButton5.setLinkText(
                        amountText
                    )
                }
            }
            observeNonNull(returnToGame) {
                // Both this and shouldClose pop to the game screen only on true; false does
                // nothing.
                if (it) popBackToGameScreen()
            }
            observeNonNull(shouldClose) {
                if (it)
                    popBackToGameScreen()
            }
            observeNonNull(errorState) {
                showErrorState(it)
            }
            observeNonNull(isPrizeEnabled) {
                prizeController.setEnabled(it)
            }
            observeNonNull(isSessionActive) {
                sessionObserver.setActive(it)
            }
            observeNonNull(tutorialFinished) {
                // Any emission pops the tutorial, including the tutorial itself (inclusive is
                // true); the value is ignored.
                findNavController().popBackStack(R.id.gameTutorial, true)
            }
        }
    }

    private fun updateProgressAnimation(state: DrawMarker) {
        // Starting a new animation on each drawing emission restarts it from the beginning; any
        // other marker cancels the running one.
        if (state is IsDrawingState) {
            AnimationUtils.loadAnimation(
                requireContext(),
                R.anim.anim_main
            ).let {
                binding.drawText.startAnimation(it)
            }
        } else {
            binding.drawText.animation?.cancel()
        }
    }

    private fun updateColumn(
        updates: List<CubeUpdate>,
        ticketType: BetSide
    ) {
        // Updates the column's views from the cube's state, then moves the column to the cube's
        // row.
        updates.first { it.cube.columnType == ticketType }
            .cube
            .let { cube ->
                with(getView(ticketType)) {
                    // INVISIBLE rather than GONE keeps a hidden column's space, so the other
                    // columns do not shift.
                    getView(ticketType).root.visibility =
                        if (cube is HiddenCube) View.INVISIBLE else View.VISIBLE
                    // Only waiting cubes get a content description with their bet id; every other
                    // state clears it.
                    getView(ticketType).root.contentDescription =
                        if (cube is WaitingCube) getString(
                            R.string.lottery_vnn_quickRestore,
                            cube.betId
                        ) else null
                    iconImage.setImageResource(stateResolver.iconRes(cube))
                    titleText.text = stateResolver.title(cube)
                    valueText.text = stateResolver.value(cube)
                    subtitleText.text = stateResolver.label(cube)
                }
                // Runs after the texts are set, on every update, even when the cube's row is
                // unchanged.
                animateRow(cube)
            }
    }

    private fun animateRow(cube: DrawUiState) {
        val defaultView = getView(cube.columnType)
        val rowOffset1 = getRowOffset(cube.rowIndex)
        // Side columns drift outwards in proportion to how far the cube moves down.
        val ticketOffset1 = (getColumnOffset(cube.columnType) * rowOffset1 * 0.3).toFloat()

        animateCube(
            target = defaultView,
            offset = rowOffset1,
            translationDirection = DynamicAnimation.TRANSLATION_Y
        )

        animateCube(
            target = defaultView,
            offset = ticketOffset1,
            translationDirection = DynamicAnimation.TRANSLATION_X
        )
    }

    /**
     * Springs the column to an absolute translation, not one relative to its current position. Any
     * running spring for the same view and axis is cancelled first, so rapid updates retarget the
     * column instead of fighting.
     */
    private fun animateCube(
        target: GuidelineBindingBase,
        offset: Float,
        translationDirection: DynamicAnimation.ViewProperty
    ) {
        val key = target.root to translationDirection
        springAnimations.remove(key)?.cancel()
        springAnimations[key] = SpringAnimation(
            target.root,
            translationDirection,
            offset
        ).apply {
            // A damping ratio below 1 lets the column overshoot a little before settling.
            spring.dampingRatio = 0.75f
            start()
        }
    }

    private fun setupInsets() {
        binding.resultLayout.let { root ->
            ViewCompat.setOnApplyWindowInsetsListener(root) { view, insets ->
                val bottomNavHeight =
                    insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()).top

                view.setPadding(
                    view.paddingLeft,
                    bottomNavHeight,
                    view.paddingRight,
                    view.paddingBottom
                )

                // Consuming the insets stops them reaching child views, so the padding is applied
                // only once.
                WindowInsetsCompat.CONSUMED
            }
        }
    }

    private fun showErrorState(errorState: ScreenLoadState) {
        // Content tracks the game detail screen and error or outage states track their error
        // screens; loading, empty and any other state return without tracking.
        val screen = when (errorState) {
            is ContentState -> gameDetailScreen()
            is ErrorState -> ErrorScreen("vnnError", getString(R.string.versiondetail_loadingError))
            is OutageState -> ErrorScreen("vnnTechnicalBreak", getString(R.string.detail_versiontemporaryoff))
            is LoadingState, is EmptyState -> return
            else -> return
        }
        tracker.track(
            screen = screen,
        )
    }
}
