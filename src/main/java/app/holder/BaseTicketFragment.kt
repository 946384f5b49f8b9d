/*
 * Hosts a ticket-building screen as a six-column grid that joins a game-item adapter and a board
 * adapter, and lets subclasses react to each step of the ticket flow. onViewCreated sets up the
 * grid, then the one-shot event observers, then the flow observer, and finally the toolbar title.
 * Adapter callbacks forward user actions to the shared TicketBoardViewModel. That view model feeds
 * lists, span count, events and flow steps back through observers. Subclasses must implement the
 * board and summary step hooks, and may override the others, which do nothing by default.
 */
package app.holder

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import app.defaults.navigateToDeepLink
import app.defaults.navigateToUri
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.navigation.getHeatLevelHelpUrl
import app.navigation.getR6HelpUrl
import app.navigation.getStatisticsUrl
import app.resources.RawIds
import app.resources.StringIds
import app.snackbar.makeSnackbar
import app.state.ErrorPresentation
import app.toolbar.BindingFragment
import app.ticket.model2.getFlowTitle
import app.ui.BaseProgressRecyclerBinding
import app.ui.grid.GameItemAdapter
import app.ui.grid.GridSpacingDecoration
import app.ui.grid.SectionDividerDecoration
import app.ui.grid.TopSpacingDecoration
import app.res2.DimenIds
import com.google.android.material.snackbar.Snackbar
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.lottery.R6Game
import cz.garrimex.loterie.ticketui.flow.AddonStep
import cz.garrimex.loterie.ticketui.flow.BoardStep
import cz.garrimex.loterie.ticketui.flow.DrawStep
import cz.garrimex.loterie.ticketui.flow.MultiplierStep
import cz.garrimex.loterie.ticketui.flow.SummaryStep
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import cz.garrimex.loterie.ticketui.inputs.model.grid.SelectionRequest
import kotlin.reflect.KClass

abstract class BaseTicketFragment<VM : TicketBoardViewModel>(
    viewModelClass: KClass<VM>,
) : BindingFragment<BaseProgressRecyclerBinding, VM>(
    RawIds.layoutId,
    viewModelClass,
) {
    /**
     * Exposes the generic viewModel as TicketBoardViewModel, so the listeners and observers below
     * can call its members without repeating the cast.
     */
    private val requireViewModel get() = viewModel as TicketBoardViewModel

    /**
     * Runs once from observeTicketFlow, right after the flow observer is registered, not on every
     * flow change.
     */
    protected open fun onFlowReset() {}

    protected open fun onTagChanged(lotteryTag: LotteryTag) {}

    protected open fun onRequestsChanged(requests: List<SelectionRequest>) {}

    /**
     * Every subclass must handle the board step; the draw, multiplier and addon hooks are optional
     * no-ops.
     */
    protected abstract fun onBoardStep(ticketFlow: TicketFlow)

    protected open fun onDrawStep(ticketFlow: TicketFlow) {}

    protected open fun onMultiplierStep(ticketFlow: TicketFlow) {}

    protected abstract fun onSummaryStep(ticketFlow: TicketFlow)

    protected open fun onAddonStep(ticketFlow: TicketFlow) {}

    // Span widths per view type in the six-column grid
    class GridSpanLookup(private val adapter: ConcatAdapter, private val manager: GridLayoutManager) : GridLayoutManager.SpanSizeLookup() {

        /**
         * Widths scale with the current spanCount, and integer division rounds them down. At 6
         * columns a half item takes 3 spans, a third item takes 2, and the single types take 1. If
         * spanCount changes to 4, a half item takes 2 and a third item takes 1. Unlisted view
         * types fill the whole row.
         */
        override fun getSpanSize(position: Int) = when (adapter.getItemViewType(position)) {
            RawIds.halfSpanViewType -> manager.spanCount / 2
            RawIds.thirdSpanViewTypeA, RawIds.thirdSpanViewTypeB -> manager.spanCount / 3
            RawIds.singleSpanViewTypeA, RawIds.singleSpanViewTypeB -> 1
            else -> manager.spanCount
        }
    }

    /**
     * Wires both adapters to the view model, configures the RecyclerView and subscribes to the
     * data streams that drive the grid.
     */
    private fun setupGrid() {
        val gamesAdapter = GameItemAdapter()
        gamesAdapter.itemListener = GameItemAdapter.ItemDetailsListener { itemInfo ->
            requireViewModel.onBoardNumberSelected(itemInfo)
        }
        gamesAdapter.switchListener = GameItemAdapter.SwitchCheckListener { itemInfo, checked ->
            requireViewModel.onItemChecked(itemInfo, checked)
        }
        gamesAdapter.clickListener = GameItemAdapter.ClickListener {
            requireViewModel.calculateCombinations()
        }
        gamesAdapter.gameListener = (object : GameItemAdapter.GameSelectionListener {
            override fun onGameSelected(game: R6Game) {
                requireViewModel.onGameSelected(game)
            }

            override fun onGameAction() {
                requireViewModel.onLotteryTagRequested()
            }
        })
        gamesAdapter.statisticsListener = GameItemAdapter.StatisticsListener { type ->
            requireViewModel.onStatisticsTypeSelected(type)
        }
        gamesAdapter.spinnerListener = GameItemAdapter.SpinnerSelectionListener { itemInfo, position ->
            requireViewModel.onItemToggled(itemInfo, position)
        }
        gamesAdapter.actionListener = GameItemAdapter.ActionListener {
            requireViewModel.fillRandomSelections()
        }
        gamesAdapter.switchesListener = (object : GameItemAdapter.SwitchesListener {
            override fun onChecksChanged(hasYellow: Boolean, hasOrange: Boolean) {
                requireViewModel.updateHeatLevels(hasYellow, hasOrange)
            }

            override fun onAction() {
                findNavController().navigateToUri(Uri.parse(getHeatLevelHelpUrl()))
            }
        })

        // The clear and random buttons call onNextClicked and onNextStep rather than methods
        // matching their names.
        val boardAdapter = BoardItemAdapter()
        boardAdapter.listener = (object : BoardItemAdapter.BoardActionListener {
            override fun onClearClicked() {
                requireViewModel.onNextClicked()
            }

            override fun onRandomClicked() {
                requireViewModel.onNextStep()
            }

            override fun onConfirmClicked() {
                requireViewModel.onDoneClicked()
            }
        })

        // Shared view types are required here: with isolation on, ConcatAdapter would remap the
        // item view types, and GridSpanLookup would no longer match the raw ids and would give
        // every item a full row.
        val concatAdapter = ConcatAdapter(
            ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
            gamesAdapter,
            boardAdapter,
        )

        // Six columns is only the starting value; flowStateLiveData can replace it later.
        val gridLayoutManager = GridLayoutManager(context, 6)
        gridLayoutManager.spanSizeLookup = GridSpanLookup(concatAdapter, gridLayoutManager)
        val countWrapper = binding.recyclerView
        countWrapper.run {
            layoutManager = gridLayoutManager
            adapter = concatAdapter
            // With no animator, the frequent notifyItemChanged calls below rebind items without
            // change animations.
            itemAnimator = null
            addItemDecoration(TopSpacingDecoration(resources.getDimension(DimenIds.topSpacing).toInt()))
            addItemDecoration(GridSpacingDecoration(resources.getDimension(DimenIds.gridSpacing).toInt(), resources.getDimension(DimenIds.gridSpacingSecondary).toInt()))
            addItemDecoration(SectionDividerDecoration())
        }

        // The positions are sent to gamesAdapter directly. They line up with the combined list
        // because gamesAdapter comes first in the ConcatAdapter.
        observeWithViewLifecycle(requireViewModel.selectionEvents) { event ->
            event.changeItemsPositions.forEach { gamesAdapter.notifyItemChanged(it) }
        }
        observeWithViewLifecycle(requireViewModel.selectionRequests) { requests ->
            onRequestsChanged(requests)
        }
        // The span count is reassigned only when it actually differs, which avoids a layout pass
        // for a repeated value.
        observeNonNull(requireViewModel.flowStateLiveData) { flowState ->
            if (flowState != gridLayoutManager.spanCount) {
                gridLayoutManager.spanCount = flowState
            }
        }
        observeNonNull(requireViewModel.selectionsSource) {
            gamesAdapter.submitList(it)
        }
        // The board adapter gets its own list, so its rows always appear after all the game items.
        observeNonNull(requireViewModel.boardStatusMediator) { combiController ->
            boardAdapter.submitList(combiController)
        }
    }

    /**
     * Maps one-shot view model events to snackbars, subclass callbacks or navigation.
     */
    private fun observeEvents() {
        observeWithViewLifecycle(requireViewModel.errorEvents) {
            makeSnackbar(StringIds.errorMessage).show()
        }
        observeWithViewLifecycle(requireViewModel.nextEvents) {
            makeSnackbar(StringIds.nextEventMessage, Snackbar.LENGTH_LONG).show()
        }
        observeWithViewLifecycle(requireViewModel.lotteryTagEvents) {
            onTagChanged(it)
        }
        observeWithViewLifecycle(requireViewModel.closeEvents) {
            makeSnackbar(StringIds.closeEventMessage, Snackbar.LENGTH_LONG).show()
        }
        // The game name is used to build the help deep link, and the activity is passed along for
        // the navigation.
        observeWithViewLifecycle(requireViewModel.gameEvents) { game ->
            findNavController().navigateToDeepLink(
                getR6HelpUrl(game.name),
                requireActivity()
            )
        }
        observeWithViewLifecycle(requireViewModel.statisticsEvents) { type ->
            findNavController().navigateToDeepLink(
                getStatisticsUrl(type.name),
                requireActivity()
            )
        }
        // Finishing the ticket leaves the screen through a back-stack pop rather than by
        // navigating forward.
        observeWithViewLifecycle(requireViewModel.doneEvents) {
            findNavController().popBackStackSafely()
        }
    }

    private fun observeTicketFlow() {
        // Each flow emission is dispatched by the type of its step; a step of any other type calls
        // no hook.
        observeWithViewLifecycle(requireViewModel.statisticsState) { ticketFlow ->
            when(ticketFlow.step) {
                is BoardStep -> onBoardStep(ticketFlow)
                is DrawStep -> onDrawStep(ticketFlow)
                is SummaryStep -> onSummaryStep(ticketFlow)
                is AddonStep -> onAddonStep(ticketFlow)
                is MultiplierStep -> onMultiplierStep(ticketFlow)
            }
        }
        onFlowReset()
    }

    /**
     * The order matters: the grid and its observers exist before the flow hooks run, and the title
     * is read from the view model's ticketFlow once, when the view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.adapter = ErrorPresentation(requireContext())
        setupGrid()
        observeEvents()
        observeTicketFlow()
        setActionBarTitle(requireViewModel.ticketFlow.getFlowTitle(requireContext()))
    }
}
