/*
 * Renders a three-column betting machine in a bottom sheet, driven entirely by WeltaTorViewModel.
 * onViewCreated wires column clicks to the view model, then observeEvents subscribes to one-off
 * actions (navigation, toasts, snackbars, tracking) and to display state (columns, amount,
 * multipliers, timer, draw state). Each column update goes through updateColumn, which fills that
 * column's views from its payload, and then animateColumn, which springs the column toward the row
 * the payload names. springAnimations keeps the running spring for each view and property, and
 * onDestroyView cancels them together with the snackbar and loader, while lifecycle callbacks
 * forward start, stop, view destruction and destination changes to the view model.
 */
package cz.garrimex.loterie.selbelor.weltator

import analytics.BetAction
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.Toast
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import bet.BetState
import com.google.android.material.snackbar.Snackbar
import common.R as CommonR
import databinding.ColumnBinding
import databinding.VsechnoNeboNicBinding
import errors.ErrorState
import events.MoneyEvent
import extensions.KeyboardHelper
import extensions.capitalizeOnlyFirst
import extensions.format
import extensions.navigateBack
import extensions.navigateSafe
import extensions.normalize
import feedback.FooterHelper
import cz.garrimex.loterie.util.ResultHelper
import helpers.ColumnHelper
import helpers.HeaderHelper
import helpers.HighlightHelper
import links.ExternalLinks
import lottery.R as LotteryR
import messages.createSnackbar
import money.MoneyText
import selbelor.R as SelbeLorR
import selbelor.ResultDestinations
import state.ColumnPayload
import app.bets.model.DrawState
import state.TimerState
import timber.log.Timber
import tracking.Tracker
import views.setButtonText
import vnntracking.TrackingAction
import vnntracking.TrackingMessage
import vnntracking.TrackingStrings
import java.math.RoundingMode
import kotlin.time.Duration.Companion.seconds

internal class WeltaTorFragment: BaseBottomSheetFragment<VsechnoNeboNicBinding, WeltaTorViewModel>(
    layoutId = SelbeLorR.layout.fragment_vsechno_nebo_nic,
    viewModelClass = WeltaTorViewModel::class,
) {

    /**
     * Created once per fragment instance and handed to the grid again every time setupGrid runs,
     * so timer captions pushed through update reach the current grid.
     */
    private val adapter by lazy { MachineAdapter() }

    private val headerHelper by lazy {
        HeaderHelper(requireContext())
    }

    private val columnHelper by lazy {
        ColumnHelper(requireContext())
    }

    private val highlightHelper by lazy { HighlightHelper() }
    /**
     * Created eagerly, unlike the other helpers; it is reset before every loading change and again
     * in onDestroyView.
     */
    private val loadingHelper = LoadingHelper()

    private val footerHelper by lazy {
        FooterHelper(requireContext())
    }

    private val resultHelper by lazy {
        ResultHelper(requireContext())
    }

    /**
     * Registered in onCreate and removed in onDestroy, so it lives as long as the fragment rather
     * than its view, and passes the listener's value straight to the view model.
     */
    private val destinationListener = WeltaTorDestinationListener {
        viewModel.onDestinationVisibilityChanged(it)
    }

    /**
     * Must be assigned before any tracking event or tracked state arrives; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var tracker: Tracker

    /**
     * Keyed by view and property so each column has at most one spring per axis; animateProperty
     * replaces entries and onDestroyView cancels and clears them all.
     */
    private val springAnimations =
        mutableMapOf<Pair<View, DynamicAnimation.ViewProperty>, SpringAnimation>()

    /**
     * Gives the sideways direction sign used by animateColumn; because MIDDLE is 0, the middle
     * column only ever moves vertically.
     */
    private fun calculateColumnShift(columnType: BetColumnType): Int {
        return when (columnType) {
            BetColumnType.LEFT -> -1
            BetColumnType.MIDDLE -> 0
            BetColumnType.RIGHT -> 1
        }
    }

    /**
     * Read from the current layout on each call, so before the first layout pass every bottom is 0
     * and the resulting offsets are 0.
     */
    private fun getRowBottomList(): List<Int> {
        return listOf(
            binding.row0.bottom,
            binding.row1.bottom,
            binding.row2.bottom,
            binding.row3.bottom,
            binding.row4.bottom,
            binding.row5.bottom,
        )
    }

    /**
     * Pixel distance from row 0 to the given row, e.g. row0.bottom 100 and row3.bottom 400 give
     * 300f; row 0 always gives 0, and a rowNumber outside 0..5 throws IndexOutOfBoundsException.
     */
    private fun calculateMargin(rowNumber: Int): Float {
        return (getRowBottomList()[rowNumber] - getRowBottomList()[0]).toFloat()
    }

    private fun getColumnBinding(columnType: BetColumnType): ColumnBinding {
        return when (columnType) {
            BetColumnType.LEFT -> binding.columnLeft
            BetColumnType.MIDDLE -> binding.columnMiddle
            BetColumnType.RIGHT -> binding.columnRight
        }
    }

    /**
     * Reinstalls the item animator, adapter and a new GridLayoutManager on every call, with
     * columnCount as the span count.
     */
    private fun setupGrid(columnCount: Int) {
        binding.recyclerViewNumbers.apply {
            itemAnimator = MachineItemAnimator()
            adapter = this@WeltaTorFragment.adapter
            layoutManager = GridLayoutManager(requireContext(), columnCount)
        }
    }

    private fun animateColumn(columnUpdate: ColumnPayload) {
        val columnBinding = getColumnBinding(columnUpdate.columnType)

        val rowPosition = columnUpdate.rowNumber
        // With yMargin 300, the right column gets an x offset of 1 * 300 * 0.3 = 90, the left -90
        // and the middle 0.
        val yMargin = calculateMargin(rowPosition)
        // side columns drift outwards in proportion to how far they move down
        val xMargin = (calculateColumnShift(columnUpdate.columnType) * yMargin * 0.3).toFloat()

        animateProperty(columnBinding, yMargin, DynamicAnimation.TRANSLATION_Y)
        animateProperty(columnBinding, xMargin, DynamicAnimation.TRANSLATION_X)
    }

    private fun animateProperty(
        columnBinding: ColumnBinding,
        value: Float,
        property: DynamicAnimation.ViewProperty
    ) {
        // Any spring still running on the same view and property is cancelled first, so two
        // springs never fight over one property; the new one is stored so later calls and
        // onDestroyView can cancel it.
        val key = columnBinding.root to property
        springAnimations.remove(key)?.cancel()
        val animation = SpringAnimation(columnBinding.root, property, value)
        springAnimations[key] = animation

        // A ratio below 1 leaves the spring underdamped, so the column overshoots slightly before
        // settling on the target.
        animation.spring.dampingRatio = 0.75f

        // start the animation
        animation.start()
    }

    /**
     * Builds a fresh list from the binding on each access; its order fixes the index that
     * highlightHelper and the active multiplier set refer to.
     */
    private val multiplierViews: List<ImageView>
        get() = listOf(
            binding.multiplier0,
            binding.multiplier1,
            binding.multiplier2,
            binding.multiplier3,
            binding.multiplier4
        )

    /**
     * Kept so that both the snackbar's own action and onDestroyView can dismiss it; cleared only
     * in onDestroyView.
     */
    var snackbar: Snackbar? = null

    /**
     * findNavController here requires the fragment to already sit inside a navigation host; the
     * footer helper follows this fragment's lifecycle from now on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findNavController().addOnDestinationChangedListener(destinationListener)
        lifecycle.addObserver(footerHelper)
        resultHelper.start()
    }

    override fun onDestroy() {
        findNavController().removeOnDestinationChangedListener(destinationListener)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each column gets its own listener, which captures its BetColumnType and passes it to the
        // view model.
        BetColumnType.entries.forEach { columnType ->
            getColumnBinding(columnType).root.setOnClickListener {
                viewModel.onColumnClicked(columnType = columnType)
            }
        }

        observeEvents()
    }

    private fun navigateToBrileRo() {
        // The inclusive flag is false, so destinations above weltaTorFragment are popped while
        // this screen itself stays.
        findNavController().popBackStack(SelbeLorR.id.weltaTorFragment, false)
    }

    /**
     * The snackbar is dismissed and the springs cancelled while the views still exist, then the
     * loader is reset and the view model told before the view is released.
     */
    override fun onDestroyView() {
        snackbar?.dismiss()
        snackbar = null
        springAnimations.values.forEach { it.cancel() }
        springAnimations.clear()
        loadingHelper.reset()
        viewModel.onViewDestroyed(true)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The keyboard is shown on start and hidden on stop; both steps are skipped when the
        // fragment has no activity.
        activity?.let { KeyboardHelper.show(it, binding.root) }
        viewModel.onStarted()
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStopped()
        activity?.let { KeyboardHelper.hide(it, binding.root) }
    }

    companion object {
        /**
         * Converted to whole milliseconds and passed as the snackbar's duration.
         */
        private val SNACKBAR_DURATION = 7.seconds
    }

    /**
     * Every Drawing emission reloads and restarts the blink on the drawing label; any other state
     * cancels whatever animation that label holds.
     */
    private fun onLoadingAnimation(draw: TimerState) {
        if (draw is TimerState.Drawing) {
            val animation = AnimationUtils.loadAnimation(requireContext(), LotteryR.anim.drawing_blink)
            binding.textViewProgressIsDrawing.startAnimation(animation)
        } else {
            binding.textViewProgressIsDrawing.animation?.cancel()
        }
    }

    private fun observeEvents() {
        observeEvent(viewModel.navigateBackEvent) {
            findNavController().navigateBack()
        }
        observeEvent(viewModel.openHelpEvent) {
            findNavController().navigateSafe(
                LotteryR.id.helpDestination
            )
        }
        observeEvent(viewModel.openBetHistoryEvent) {
            findNavController().navigateSafe(
                BetDestinations.history()
            )
        }
        observeEvent(viewModel.openBrileRoEvent) {
            findNavController().navigateSafe(
                BetDestinations.detail(it)
            )
        }
        observeEvent(viewModel.openBetListEvent) {
            findNavController().navigateSafe(
                BetDestinations.list()
            )
        }
        observeEvent(viewModel.openResultsEvent) {
            // The snackbar is created and shown before navigating to the results destination.
            createSnackbar(SelbeLorR.string.results_message).show()
            findNavController().navigateSafe(
                CommonR.id.resultsDestination
            )
        }

        observeEvent(viewModel.showErrorToastEvent) {
            Toast.makeText(
                requireContext(),
                CommonR.string.error_generic,
                Toast.LENGTH_SHORT
            ).show()
        }

        observeEvent(viewModel.openDrawResultsEvent) {
            // The prize tier is handed to resultHelper before navigating, so it is already set
            // when the result destination opens.
            resultHelper.setPrizeTier(prizeTier = it.prizeTier)

            findNavController().navigateSafe(
                ResultDestinations.from(it)
            )
        }
        observeEvent(viewModel.trackButtonEvent) {
            tracker.track(
                screen = TrackingStrings.button(),
                message = TrackingStrings.buttonName(it)
            )
        }

        observeEvent(viewModel.trackBetEvent) {
            // One tracking action feeds two sends: the first carries the bet amount as category
            // level, the second the money event built below.
            val weltaTorBetTrackingAction = TrackingAction(
                message = "vnnVsazeno",
                betAction = BetAction.PURCHASE
            )
            // The tracking type value is lowercased behind a fixed prefix, so a value "Buy" would
            // give "loterie.buy".
            val betScreenTrackingMessage =
                "loterie.${weltaTorBetTrackingAction.betAction.trackingType.value.lowercase()}"
            val moneyEvent = MoneyEvent(
                name = "money.bet",
                category = "money",
                action = "bet",
                label = betScreenTrackingMessage,
                values = mapOf(
                    "1" to it.amount.value,
                    "6" to MoneyText.format(it.drawId),
                )
            )

            tracker.send(
                screen = it.drawId,
                action = weltaTorBetTrackingAction,
                level = it.level,
                categoryLevel = it.amount,
            )
            tracker.send(
                screen = it.drawId,
                action = weltaTorBetTrackingAction,
                message = moneyEvent,
                level = it.level,
            )
        }

        observeEvent(viewModel.trackMissedEvent) {
            tracker.track(
                screen = TrackingStrings.button(),
                message = MoneyEvent(
                    name = "bet.missed",
                    category = "bet",
                    action = "missed",
                )
            )
        }

        observeEvent(viewModel.showSnackbarEvent) {
            // The action dismisses through the field, so a newer snackbar replaces the reference
            // and the action then dismisses that newer one.
            snackbar = createSnackbar(
                SelbeLorR.string.snackbar_message,
                SNACKBAR_DURATION.inWholeMilliseconds.toInt()
            ).setAction(SelbeLorR.string.snackbar_action) {
                snackbar?.dismiss()
            }.apply {
                show()
            }
        }

        observeEvent(viewModel.openLinkEvent) {
            ExternalLinks.open(requireActivity(), it)
        }

        observe(viewModel.columnCountEvent) {
            // A null count throws here; each emission rebuilds the grid's layout manager with the
            // new span count.
            setupGrid(it!!)
        }

        observe(viewModel.highlightedColumnsEvent) { columnUpdates ->
            BetColumnType.entries.forEach { columnType ->
                updateColumn(
                    columnUpdates = columnUpdates,
                    columnType = columnType
                )
            }

            // playWin needs at least one highlighted update and at least one Winning payload, and
            // these do not have to be the same update.
            if (columnUpdates.any { it.isHighlighted }) {
                if (columnUpdates.any { it.payload is ColumnPayload.Winning }) {
                    resultHelper.playWin()
                }
            }
        }

        observe(viewModel.amountEvent) {
            // FLOOR rounding means the amount shown is never rounded up; a null amount throws.
            val formattedAmount = it!!.format(requireContext(), roundingMode = RoundingMode.FLOOR)
            binding.textViewAmount.text = getString(
                LotteryR.string.amount_format,
                formattedAmount
            ).capitalizeOnlyFirst()
        }

        observe(viewModel.multipliersEvent) { activeMultipliers ->
            multiplierViews.forEachIndexed { index, view ->
                val drawableRes = highlightHelper.imageFor(
                    index = index,
                    isHighlighted = index in activeMultipliers
                )
                view.setImageResource(drawableRes)
            }
        }

        observe(viewModel.loadingEvent) { visible ->
            val binding = binding.layoutLoader

            // The local binding here is the loader's own binding, shadowing the fragment's.
            binding.layoutLoader.isVisible = visible

            loadingHelper.run {
                // The loader is always reset first so a previous run never keeps spinning, and it
                // is restarted only when visible.
                reset()
                if (visible) {
                    start(target = binding.imageViewLoader)
                }
            }
        }

        observe(viewModel.timerEvent) {
            binding.textViewProgressTimer.text = headerHelper.timerText(it)

            // A Countdown shows the timer text and a Drawing shows the drawing label; any other
            // state hides both.
            binding.textViewProgressTimer.isVisible = it is TimerState.Countdown

            binding.textViewProgressIsDrawing.isVisible = it is TimerState.Drawing

            onLoadingAnimation(it)
            adapter.update(headerHelper.timerCaption(it))

            headerHelper.updateProgress(
                progressBar = binding.progressBarHeader,
                timerState = it
            )
        }

        observe(viewModel.stateEvent) {
            // Only drawn and drawing states have a status text; every other state sets null and
            // clears it.
            binding.textViewStatus.text = when (it) {
                DrawState.IS_DRAWN -> LotteryR.string.state_drawn
                DrawState.IS_DRAWING -> LotteryR.string.state_drawing
                else -> null
            }?.let { stringRes -> getString(stringRes) }

            with(binding) {
                // NORMAL enables both main buttons; CONFIRMATION keeps number selection and shows
                // the confirmation button; EMPTY leaves number selection visible but disabled and
                // MelveDor visible but disabled; drawing states hide both.
                buttonSelectNumbers.isEnabled = it == DrawState.NORMAL || it == DrawState.CONFIRMATION

                buttonSelectNumbers.isVisible = !(it == DrawState.IS_DRAWN || it == DrawState.IS_DRAWING)
                buttonMelveDor.isVisible = it == DrawState.NORMAL || it == DrawState.EMPTY

                buttonMelveDor.isEnabled = it != DrawState.EMPTY
                // isInvisible keeps the confirmation button's space in the layout while hidden.
                buttonConfirmationButton.isInvisible = it != DrawState.CONFIRMATION
            }
        }

        observe(viewModel.betStateEvent) {
            Timber.d("bet state: $it")

            // Of all bet states, only CONFIRMATION sends a screen event; the others are only
            // logged.
            if (it == BetState.CONFIRMATION) {
                tracker.trackScreen(
                    message = TrackingAction(
                        message = "vnnOpravduVsadit",
                        betAction = BetAction.CHECKOUT
                    )
                )
            }
        }

        observe(viewModel.melveDorAmountEvent) {
            // The amount is normalized before formatting for the MelveDor button label; null
            // throws.
            val formattedAmount = it!!
                .normalize()
                .format(requireContext())

            binding.buttonMelveDor.setButtonText(
                getString(
                    LotteryR.string.quick_bet_format,
                    formattedAmount
                )
            )
        }

        observe(viewModel.drawingEnabledEvent) {
            // Both drawingEnabledEvent and refreshEvent pop back to this screen on true and ignore
            // false.
            if (it) {
                navigateToBrileRo()
            }
        }

        observe(viewModel.refreshEvent) {
            if (it) {
                navigateToBrileRo()
            }
        }

        observe(viewModel.errorEvent) {
            val message = when (it) {
                is ErrorState.Network -> {
                    TrackingStrings.button()
                }

                is ErrorState.Generic -> {
                    TrackingMessage.Error(
                        screen = "vnnError",
                        message = getString(LotteryR.string.error_generic_text)
                    )
                }

                is ErrorState.Technical -> {
                    TrackingMessage.Error(
                        screen = "vnnTechnicalBreak",
                        message = getString(LotteryR.string.error_technical_break)
                    )
                }

                is ErrorState.Loading, is ErrorState.Idle -> return@observe
            }

            tracker.trackScreen(message = message)
        }

        observe(viewModel.headerEnabledEvent) {
            // Header and footer enablement both throw on a null value.
            resultHelper.setEnabled(enabled = it!!)
        }

        observe(viewModel.footerEnabledEvent) {
            footerHelper.setEnabled(enabled = it!!)
        }

        observe(viewModel.mainEvent) {
            // Inclusive is true, so mainDestination itself is popped along with everything above
            // it.
            findNavController().popBackStack(
                SelbeLorR.id.mainDestination,
                true
            )
        }
    }

    private fun updateColumn(
        columnUpdates: List<ColumnUpdate>,
        columnType: BetColumnType
    ) {
       // Throws NoSuchElementException if the list has no payload for this column, so every
       // emission must cover all three columns.
       val update = columnUpdates.first { it.payload.columnType == columnType }

        getColumnBinding(columnType = columnType).run {
            // isInvisible keeps a Hidden column's space, so the row layout does not shift.
            root.isInvisible = update.payload is ColumnPayload.Hidden

            // Only Described payloads set a content description; any other payload clears it to
            // null.
            root.contentDescription = update.payload
                .run { this as? ColumnPayload.Described }
                ?.let {
                    getString(SelbeLorR.string.column_description, it.description)
                }

            image.setImageResource(columnHelper.imageFor(update.payload))
            title.text = columnHelper.title(update.payload)
            subtitle.text = columnHelper.subtitle(update.payload)
            value.text = columnHelper.value(update.payload)
        }

        // The column is still animated to its row even when it is hidden.
        animateColumn(columnUpdate = update.payload)
    }
}
