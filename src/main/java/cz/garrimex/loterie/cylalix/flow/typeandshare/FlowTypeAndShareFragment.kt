/*
 * Screen that lists syndicate type-and-share options for a cylalix flow and sends the user's
 * choice to the view model. onCreate gives the view model the flow from the navigation arguments
 * and builds the tracking data before any view exists. onViewCreated then attaches tracking, binds
 * the error presentation, builds the list and subscribes to view-model events. Taps go to
 * selectType, list data comes back from the view model, and navigation events decide whether to
 * pop back or move on to the overview.
 */
package cz.garrimex.loterie.cylalix.flow.typeandshare

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import cz.garrimex.loterie.cylalix.R
import cz.garrimex.loterie.ticket.syndicate.Step
import cz.garrimex.loterie.ticket.syndicate.CylalixFlow
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding4.AbstractTicketListBinding
import app.ui.decoration.SpacingItemDecoration
import design.R as DesignR
import app.state.ErrorPresentation
import app.defaults.navigateToDirections
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import javax.inject.Inject
import app.screen.ScreenRoute
import app.errors2.ProductProvider
import app.errors2.TicketItemProvider
import app.snackbar.makeSnackbar
import app.tracking4.ScreenTracker
import app.syndicate4.TypeAndShareAdapter
import app.syndicate4.TypeAndShareFragmentArgs
import app.syndicate4.TypeAndShareViewModel
import ticketui.syndicate.SyndicateTypeItem

@AndroidEntryPoint
class FlowTypeAndShareFragment : BaseFragment<AbstractTicketListBinding, TypeAndShareViewModel>(
    layoutResId = R.layout.fragment_flow_type_and_share,
    viewModelClazz = TypeAndShareViewModel::class
) {
    /**
     * Set by Hilt injection and used once, in onViewCreated, to tie tracking to the view
     * lifecycle.
     */
    @Inject
    lateinit var tracker: ScreenTracker
    /**
     * Built in onCreate, so it exists by the time onViewCreated passes it to the tracker; reading
     * it before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var screenDataProvider: ProductProvider
    private val args: TypeAndShareFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flow is handed over here, ahead of onViewCreated, so the view model has it before
        // the list and event observers are registered.
        viewModel.setFlow(args.flow)
        screenDataProvider =
            TicketItemProvider(
                name = "cylalixVsaditTicketType",
                lotteryTag = args.flow.lotteryTag,
                itemType = ScreenRoute.CYLALIX_DETAIL_STEP_4
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tracker.attach(viewLifecycleOwner, screenDataProvider)
        binding.setViewState(ErrorPresentation(requireContext()))
        setupList()
        observeNavigation()
    }

    private fun setupList() {
        val adapter = TypeAndShareAdapter().apply {
            setOnClickListener2 { onItemClicked(it) }
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(SpacingItemDecoration(resources.getDimension(DesignR.dimen.list_item_spacing).toInt()))
            this.adapter = adapter
        }
        // Each emitted list replaces what the adapter shows.
        observeNonNull(viewModel.getTypeAndShareData()) { submitList(adapter, it) }
    }

    private fun onItemClicked(item: SyndicateTypeItem) = viewModel.selectType(item)

    private fun submitList(adapter: TypeAndShareAdapter, list: List<SyndicateTypeItem>?) {
        adapter.submitList(list)
    }

    private fun observeNavigation() = viewModel.run {
        observeWithViewLifecycle(navigationEvent) { navigateFromFlow(it) }
        observeWithViewLifecycle(errorEvent) { showError(it) }
    }

    private fun navigateFromFlow(flow: CylalixFlow) {
        // Order matters: fromOverView is checked first, so a flow with fromOverView true pops back
        // even when its step is OVERVIEW. A flow with fromOverView false and a step other than
        // OVERVIEW reaches the else branch, where error() throws IllegalStateException.
        when {
            flow.fromOverView -> findNavController().popBackStackSafely()
            flow.step == Step.OVERVIEW -> findNavController()
                .navigateToDirections(FlowTypeAndShareNavigation.toFlowAction(flow))
            else -> error("Navigation to $flow is not supported")
        }
    }

    /**
     * The throwable is not read; every error event shows the same fixed snackbar text.
     */
    private fun showError(it: Throwable) = makeSnackbar(
        R.string.type_and_share_error
    ).show()
}
