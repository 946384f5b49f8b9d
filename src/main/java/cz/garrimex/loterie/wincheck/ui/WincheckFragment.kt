/*
 * Shows a ticket's win-check results in a list and turns the view model's events into navigation,
 * toolbar styling and the rating flow. onViewCreated sets the error presentation, builds the
 * RecyclerView, whose adapter is fed from viewModel.itemsLiveData, and then subscribes to the
 * event streams. Draw, lottery and retry events become back-stack pops or a move to the results
 * table. hasWinnings recolors the toolbar and status bar. bannerFlow opens the rating dialog,
 * whose choices come back as back-stack results that lead to an in-app review, a feedback email or
 * a call to onStart.
 */
package cz.garrimex.loterie.wincheck.ui

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.betting.selection.TableOfResultsInfo
import app.decoration3.BottomSpacingDecoration
import app.decoration3.DividerDecoration
import app.decoration3.TopSpacingDecoration
import app.decoration3.TypePairTopSpacingDecoration
import app.defaults.navigateToDirections
import app.defaults.observeBackStackResult
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.draw3.Slot
import app.listeners3.TimeListener
import app.lottery2.LotteryNavigator
import app.resources2.StringIds
import app.res2.DimenIds
import app.res2.CoreConfiguration
import app.results.di.DimenRes
import app.state.ErrorPresentation
import app.wincheck.databinding.FragmentWincheckBinding
import app.wincheck.viewmodel.PrizeResultsAdapter
import app.wincheck.viewmodel.WincheckFragmentArgs
import app.wincheck.viewmodel.WincheckViewModel
import app.dalvirio.di.ColorResources
import app.dalvirio.di.R
import app.dalvirio.di.WincheckLayout
import app.toolbar.ToolbarControl
import cz.garrimex.loterie.core.ui.ToolbarItemsColor
import cz.garrimex.loterie.core.ui.sendEmail
import cz.garrimex.loterie.rating.dialog.ReviewDialogPosition
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds

class WincheckFragment : WincheckFragmentBase(
    WincheckLayout.WINCHECK,
    WincheckViewModel::class
) {

    /**
     * Injected before the fragment's view exists, so it is not touched before onViewCreated.
     */
    @Inject
    lateinit var viewModelFactory: CoreConfiguration

    /**
     * Supplies ticket.lotteryTag for the divider decoration and checkNextDestination for the pop
     * after a draw event.
     */
    private val navArgs: WincheckFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set first, so the binding has an error presentation before the list or any observer can
        // show state.
        binding.stateWrapper = ErrorPresentation(requireContext())
        setupRecyclerView()
        observeViewModel()
    }

    private fun setupRecyclerView() {
        // The view model is passed to the adapter as its TimeListener, so the rows report
        // time-based updates back to the same view model that feeds them.
        val adapter = PrizeResultsAdapter(viewModel as TimeListener)
        adapter.setOnClickListener2 { wincheckItem -> onWincheckItemClicked(wincheckItem) }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            resources.getDimension(DimenRes.bottomSpacing).toInt()
                .let { BottomSpacingDecoration(it) }
                .also { addItemDecoration(it) }

            resources.getDimension(DimenIds.topSpacing).toInt()
                .let { TopSpacingDecoration(it) }
                .also { addItemDecoration(it) }

            // Receives the top spacing negated, so a 16-pixel topSpacing reaches
            // TypePairTopSpacingDecoration as -16.
            resources.getDimension(DimenIds.topSpacing).toInt()
                .unaryMinus()
                .let { TypePairTopSpacingDecoration(it) }
                .also { addItemDecoration(it) }

            val lotteryTag = navArgs.ticket.lotteryTag
            // This is the DividerDecoration from app.recycler.decor, built from the ticket's
            // lotteryTag. It is a different class from the imported one added below with a pixel
            // spacing.
            addItemDecoration(app.recycler.decor.DividerDecoration(lotteryTag, context))

            resources.getDimension(DimenIds.dividerSpacing).toInt()
                .let { DividerDecoration(it) }
                .also { addItemDecoration(it) }
        }
        // Each non-null list is handed to submitList, which diffs it against the rows already
        // shown.
        observeNonNull(viewModel.itemsLiveData) { items ->
            adapter.submitList(items)
        }
    }

    private fun onWincheckItemClicked(wincheckItem: Slot) {
        viewModel.onWincheckItemClicked(wincheckItem)
    }

    private fun observeViewModel() {
        observeWithViewLifecycle(viewModel.drawEvents) {
            navigateToTargetDestination()
        }
        // Each TableOfResultsInfo emitted here opens the results table for that lottery and draw.
        observeWithViewLifecycle(viewModel.lotteryEvents, this@WincheckFragment::navigateToTableResults)
        observeWithViewLifecycle(viewModel.retryEvents, this@WincheckFragment::navigateUp)
        // Navigation driven by LotteryNavigator is bound here, next to the fragment's own
        // observers.
        LotteryNavigator(this, viewModel).bindNavigation()
        observeNonNull(viewModel.hasWinnings) { hasWinnings ->
            updateToolbarColor(hasWinnings)
        }
        observeWithViewLifecycle(viewModel.bannerFlow) {
            navigateToReviewDialog()
        }
        // These keys must match the ones the rating dialog sets as back-stack results on
        // wincheckDestination. A mismatch silently drops the callback.
        observeBackStackResult<Boolean>(R.id.wincheckDestination, "request_review_dialog") { requestReview() }
        observeBackStackResult<Boolean>(R.id.wincheckDestination, "send_feedback") { sendFeedback() }
        observeBackStackResult<Boolean>(R.id.wincheckDestination, "rating_declined") { onRatingDeclined() }
    }

    private fun navigateToReviewDialog() {
        findNavController().navigateToDirections(
            WincheckFragmentDirections.showRatingDialog(dialogPosition = ReviewDialogPosition.WIN_CHECK)
        )
    }

    /**
     * Runs when the rating dialog returns request_review_dialog. The view model gets the host
     * activity so it can start the review.
     */
    private fun requestReview() {
        viewModel.attachActivity(requireActivity())
    }

    /**
     * Runs when the dialog returns send_feedback. The title and subtitle strings become the
     * email's subject and body.
     */
    private fun sendFeedback() {
        requireContext().sendEmail(
            getString(StringIds.titleStringId),
            text = getString(StringIds.subtitleStringId)
        )
    }

    /**
     * Runs when the dialog returns rating_declined, and restarts the view model's flow through
     * onStart.
     */
    private fun onRatingDeclined() {
        viewModel.onStart()
    }

    /**
     * Called for every draw event.
     */
    private fun navigateToTargetDestination() {
        // Zero means no target destination, so nothing is popped. Otherwise the stack is popped
        // back to that destination, keeping it on top; a destination no longer on the stack (the
        // scan's sheet closed as the win check opened) opens anew in the win check's place.
        if (navArgs.checkNextDestination != 0) {
            val navController = findNavController()
            // popBackStack returns false when checkNextDestination is not on the stack, and only
            // then is it opened anew.
            if (!navController.popBackStack(navArgs.checkNextDestination, inclusive = false)) {
                navController.navigate(navArgs.checkNextDestination, null, navOptions {
                    popUpTo(R.id.wincheckDestination) { inclusive = true }
                })
            }
        }
    }

    /**
     * Copies the event's lotteryTag and drawId into the arguments of the table-results action.
     */
    private fun navigateToTableResults(it: TableOfResultsInfo) {
        findNavController()
            .navigateToDirections(
                WincheckFragmentDirections.actionToTableResults(
                    lotteryTag = it.lotteryTag,
                    drawId = it.drawId
                )
            )
    }

    /**
     * The Unit parameter lets this method be passed as a reference to the retryEvents observer.
     * The value itself is ignored.
     */
    private fun navigateUp(it: Unit) {
        findNavController().popBackStackSafely()
    }

    private fun updateToolbarColor(hasWinnings: Boolean) {
        // Winnings give the winning background with white toolbar items. Otherwise the default
        // background goes with blue items.
        val color = if (hasWinnings) {
            ColorResources.winningBackground
        } else {
            ColorResources.defaultBackground
        }
        val toolbarItems = if (hasWinnings) {
            ToolbarItemsColor.WHITE
        } else {
            ToolbarItemsColor.BLUE
        }
        (requireActivity() as ToolbarControl).apply {
            setToolbarMargins(color, 255)
            setToolbarColorAnimated(toolbarItems, true)
            setToolbarColor(toolbarItems)
            // The status bar is given the same resolved color as the toolbar margins, so the two
            // match.
            requireActivity().window.statusBarColor = ContextCompat.getColor(requireActivity(), color)
            if (hasWinnings) {
                // Only a screen with winnings schedules a retry, after REFRESH_TIMEOUT, which is
                // 3000 ms.
                viewModel.waitBeforeRetry(REFRESH_TIMEOUT.inWholeMilliseconds)
            }
        }
    }

    companion object {
        private val REFRESH_TIMEOUT = 3.seconds
    }
}
