/*
 * Shows the steps of a syndicate flow as a list and turns view model events into navigation.
 * onCreate stores the flow argument in the view model and builds the tracking provider.
 * onViewCreated attaches tracking, sets up the list and registers the observers. Editing a step
 * opens that step's screen, dismissal opens the summary, an existing flow opens the options, share
 * text opens the detail and errors open the error screen. The bad-words event opens the info
 * screen. A missing flow shows a snackbar and closes the host flow. Screens above report back
 * through back-stack results: KEY_CREATE_SYNDICATE goes to saveFlow, and KEY_CLOSE_SCREEN pops
 * this screen.
 */
package cz.garrimex.loterie.cylalix.flow.overview

import app.preferences.board.BoardItemAdapter
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import cz.garrimex.loterie.ticket.syndicate.Step
import app.defaults.navigateToDirections
import app.defaults.observeBackStackResult
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import syndicate.flow.FlowOverviewFragmentArgs
import syndicate.flow.SyndicateFlowViewModel
import host.appHost
import javax.inject.Inject
import app.screen.ScreenRoute
import app.errors2.ProductProvider
import app.errors2.TicketItemProvider
import app.snackbar.makeSnackbar
import app.state.ErrorPresentation
import app.syndicate.error.SyndicateBetErrorHandler
import cylalix.R
import app.ticket.items.DetailItem
import cz.garrimex.loterie.bettingapi.errorhandling.ErrorCode
import app.tracking4.ScreenTracker

/**
 * Fragment that holds visual presentation of syndicate flow. It lists all the steps from the flow and allows user to edit
 * individual parts of the flow.
 */
class FlowOverviewFragment : FlowOverviewFragmentBase(
    R.layout.fragment_syndicate_flow_overview,
    SyndicateFlowViewModel::class
) {
    @Inject lateinit var tracker: ScreenTracker

    private val args by navArgs<FlowOverviewFragmentArgs>()
    private lateinit var screenDataProvider: ProductProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // set the flow syndicate model to view model to carry the flow data
        viewModel.flow = args.flow
        // The tracking data here uses a different screen name and route than the draw-type step.
        // It is attached in onViewCreated, which always runs after onCreate.
        screenDataProvider = TicketItemProvider(
            "cylalixVsaditSumarization",
            args.flow.lotteryTag,
            itemType = ScreenRoute.CYLALIX_DETAIL_STEP_5
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tracker.attach(viewLifecycleOwner, screenDataProvider)

        binding.setItem(ErrorPresentation(requireContext()))

        // setup recycler view to show the flow items
        setupRecycler()
        // subscribe to flow navigation events
        observeFlows()
    }

    /**
     * Sets up the recycler view with its adapter
     */
    private fun setupRecycler() {
        // Clicks go straight to the view model. Only the DetailItem entries of each emitted list
        // are shown, other item types are filtered out, and null emissions are skipped.
        val adapter = BoardItemAdapter()
        adapter.setOnClickListener2 { viewModel.onItemClicked(it) }

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }

        // observe the changes in list model to repopulate adapter
        observeNonNull(viewModel.items) { adapter.submitList(it.filterIsInstance<DetailItem>()) }

    }

    private fun observeFlows() {
        // Maps the step being edited to its screen and passes the flow along; any step other than
        // the four listed throws IllegalStateException.
        observeWithViewLifecycle(viewModel.editActionEvent) { flow ->

            val action = when (flow.step) {
                Step.DRAW_TYPE -> FlowOverviewDirections.createDrawTypeAction(flow)
                Step.SYNDICATE_SIZE -> FlowOverviewDirections.createSizeAction(flow)
                Step.TYPE_AND_SHARE -> FlowOverviewDirections.createTypeAndShareAction(flow)
                Step.BOARDS -> FlowOverviewDirections.createBoardsAction(flow)
                else -> throw IllegalStateException("Navigation to $flow is not supported")
            }

            findNavController().navigateToDirections(directions = action)
        }

        // The dismiss, existing-flow and bad-words events ignore their payloads; each one opens a
        // fixed screen without arguments.
        observeWithViewLifecycle(viewModel.dismissEvent) {
            findNavController().navigateToDirections(FlowOverviewDirections.createSummaryAction())
        }

        observeWithViewLifecycle(viewModel.existingFlowEvent) {
            findNavController().navigateToDirections(FlowOverviewDirections.createOptionsAction())
        }

        // create syndicate result listener
        observeBackStackResult<Boolean>(
            destinationId = R.id.syndicate_flow_overview_fragment,
            key = "KEY_CREATE_SYNDICATE"
        ) { success ->
            viewModel.saveFlow(success)
        }

        // Shows the snackbar first and then asks the host to close the flow; if appHost() returns
        // null, only the snackbar appears.
        observeWithViewLifecycle(viewModel.missingFlowEvent) {
            makeSnackbar(R.string.syndicate_flow_missing_error).show()
            appHost()?.closeFlow()
        }

        observeWithViewLifecycle(viewModel.shareTextEvent) {
            // A null share value ends the lambda without navigating. Otherwise it becomes the
            // detail id, with the default pop-up target and the CREATE_SYNDICATE action.
            findNavController().navigateToDirections(FlowOverviewDirections.createDetailAction(it ?: return@observeWithViewLifecycle))
        }

        // The payload is cast to ErrorCode, so any other failure type throws ClassCastException
        // before navigation.
        observeWithViewLifecycle(viewModel.errorEvent) { failure ->
            findNavController().navigateToDirections(FlowOverviewDirections.createErrorAction(failure as ErrorCode))
        }

        observeWithViewLifecycle(viewModel.badWordsEvent) {
            findNavController().navigateToDirections(FlowOverviewDirections.createInfoAction())
        }

        // The view model fills two parameters. observeAll registers its observers after the
        // navigation observers above and before the close-screen result listener.
        SyndicateBetErrorHandler(this, viewModel, viewModel).observeAll()

        // close screen listener
        observeBackStackResult<Boolean>(
            destinationId = R.id.syndicate_flow_overview_fragment,
            key = "KEY_CLOSE_SCREEN"
        ) { success ->
            findNavController().popBackStackSafely()
        }
    }

}
