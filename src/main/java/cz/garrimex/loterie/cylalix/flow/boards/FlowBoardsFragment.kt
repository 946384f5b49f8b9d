/*
 * Lists the boards of a syndicate flow and turns the view model's events into navigation or
 * snackbars. onCreate stores the flow argument on the view model and builds the tracking data.
 * onViewCreated attaches tracking, binds the error presentation, and wires the list and the
 * observers, and only then asks for the syndicate to load. Row clicks and board actions go
 * straight to the view model, which answers through the observed event streams.
 */
package cz.garrimex.loterie.cylalix.flow.boards

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import app.defaults.navigateToDirections
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.errors2.ProductProvider
import app.errors2.TicketItemProvider
import app.preferences.board.BoardItemAdapter
import board.BoardItemListener
import resources.R
import app.screen.ScreenRoute
import app.snackbar.makeSnackbar
import app.state.ErrorPresentation
import app.tracking4.ScreenTracker
import app.ticket.items.DetailItem
import app.ui.binding4.ErrorListBinding
import cz.garrimex.loterie.ticket.syndicate.Step
import cz.garrimex.loterie.ticket.syndicate.CylalixFlow
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import javax.inject.Inject
import app.syndicate.ui.FlowBoardsFragmentArgs
import app.syndicate.ui.CylalixViewModel

@AndroidEntryPoint
class FlowBoardsFragment : FlowBoardsFragmentBase(
    R.layout.fragment_cylalix_flow_boards,
    CylalixViewModel::class
) {

    private val args: FlowBoardsFragmentArgs by navArgs()

    /**
     * Assigned in onCreate, which runs before onViewCreated passes it to the tracker; reading it
     * earlier would throw.
     */
    private lateinit var screenDataProvider: ProductProvider

    @Inject
    lateinit var tracker: ScreenTracker

    private fun setupList() {
        val adapter = BoardItemAdapter()
        // Row clicks and the per-board callbacks below only forward the item or position to the
        // view model; the list is then refreshed from boardsEvents.
        adapter.setOnClickListener2(::onItemClick)
        adapter.listener = (object : BoardItemListener {

            override fun loadBoardFlow(position: Int) {
                viewModel.loadBoardFlow(position)
            }

            override fun regenerateBoards() {
                viewModel.regenerateBoards()
            }

            override fun markBoardDone(position: Int) {
                viewModel.markBoardDone(position)
            }

        })
        with((binding as ErrorListBinding).recyclerView) {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        observeNonNull(viewModel.boardsEvents) {
            adapter.submitList(it)
        }
    }

    private fun onItemClick(item: DetailItem) {
        viewModel.handleItem(item)
    }

    private fun observeFlows() = with(viewModel) {
        observeWithViewLifecycle(flowEvents) {
            // A flow reached from the overview returns to it by popping, whatever its step; for
            // example, fromOverView true with step TYPE_AND_SHARE pops instead of navigating
            // forward.
            if (it.fromOverView) {
                navigateBack()
            } else {
                when (it.step) {
                    // Only the type-and-share step has a destination; any other step throws and
                    // ends the app.
                    Step.TYPE_AND_SHARE -> navigateToSyndicateTypeAndBoard(it)
                    else -> throw IllegalStateException("Navigation to $it is not supported")
                }
            }
        }
        // Save failures and syndicate submit failures get separate messages but leave the user on
        // this screen.
        observeWithViewLifecycle(errorEvents) {
            showSaveError()
        }
        observeWithViewLifecycle(ticketFlowEvents) {
            navigateToTicketBoard(it)
        }
        observeWithViewLifecycle(syndicateEvents) {
            showSubmitError()
        }
    }

    private fun navigateToSyndicateTypeAndBoard(flow: CylalixFlow) {
        val navigation =
            BoardDirections.toSyndicateBoard(flow)
        findNavController().navigateToDirections(navigation)
    }

    private fun navigateBack() {
        findNavController().popBackStackSafely()
    }

    private fun showSaveError() {
        makeSnackbar(R.string.save_error).show()
    }

    private fun navigateToTicketBoard(ticketFlow: TicketFlow) {
        val navigation =
            BoardDirections.toTicketBoard(ticketFlow)
        findNavController().navigateToDirections(navigation)
    }

    private fun showSubmitError() {
        makeSnackbar(R.string.submit_error).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flow must be on the view model before loadSyndicate runs in onViewCreated, which
        // Android calls after onCreate.
        viewModel.flow = args.flow
        screenDataProvider = TicketItemProvider(
            "cylalixVsaditColumns",
            args.flow.lotteryTag,
            itemType = ScreenRoute.CYLALIX_DETAIL_STEP_3
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tracker.attach(viewLifecycleOwner, screenDataProvider)
        (binding as ErrorListBinding).setViewModel(ErrorPresentation(requireContext()))
        setupList()
        observeFlows()
        // Called last, so that every observer above is already registered when loading emits
        // results.
        viewModel.loadSyndicate()
    }
}
