/*
 * Shows the draw options for a syndicate flow and passes the draw name the user picks to the view
 * model. onCreate builds the tracking provider from the flow navigation argument. onViewCreated
 * attaches that provider, sets up the list, registers the event observers and only then calls
 * loadBoardData. Each navigation event either pops back to the overview, when the flow came from
 * there, or moves forward to the syndicate-size step; any other step throws.
 */
package cz.garrimex.loterie.cylalix.flow.drawtype

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import common.R as CommonR
import cz.garrimex.loterie.ticket.syndicate.Step
import app.ui.decoration.SpacingItemDecoration
import lottery.rules.DrawName
import app.defaults.navigateToDirections
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import flow.drawtype.FlowDrawTypeFragmentArgs
import flow.drawtype.SyndicateViewModel
import javax.inject.Inject
import app.observable2.OptionType
import app.purchase.DrawOptionsAdapter
import app.purchase.PurchaseType
import app.screen.ScreenRoute
import app.errors2.ProductProvider
import app.errors2.TicketItemProvider
import app.snackbar.makeSnackbar
import app.state.ErrorPresentation
import cylalix.R
import app.tracking4.ScreenTracker

class FlowDrawTypeFragment :
    FlowDrawTypeFragmentBase(R.layout.fragment_syndicate_flow_draw_type, SyndicateViewModel::class) {

    @Inject
    lateinit var tracker: ScreenTracker

    private val args by navArgs<FlowDrawTypeFragmentArgs>()
    private lateinit var screenDataProvider: ProductProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider is built in onCreate, which runs before onViewCreated reads it; reading the
        // lateinit field any earlier throws.
        screenDataProvider = TicketItemProvider(
            "cylalixVsaditDays",
            args.flow.lotteryTag,
            itemType = ScreenRoute.CYLALIX_DETAIL
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tracker.attach(viewLifecycleOwner, screenDataProvider)

        binding.item = ErrorPresentation(requireContext())

        setupRecycler()
        observeFlows()

        viewModel.loadBoardData()
    }

    private fun observeFlows() {
        observeWithViewLifecycle(viewModel.navigationEvents) { flow ->

            when {
                // A flow opened from the overview pops back to it after the edit, whatever its
                // step, instead of moving forward.
                flow.fromOverView -> findNavController().popBackStackSafely()
                else -> when (flow.step) {
                    // Forward navigation supports only SYNDICATE_SIZE; any other step reaches the
                    // else branch and throws IllegalStateException.
                    Step.SYNDICATE_SIZE -> {
                        findNavController().navigateToDirections(
                            FlowDrawTypeDirections.toDrawTypeDirection(
                                flow
                            )
                        )
                    }
                    else -> throw IllegalStateException("Navigation to $flow is not supported")
                }
            }
        }

        // The error payload is ignored, so every error shows the same snackbar text.
        observeWithViewLifecycle(viewModel.errorEvents) {
            makeSnackbar(R.string.syndicate_flow_draw_type_error).show()
        }
    }

    private fun setupRecycler() {
        val adapter = DrawOptionsAdapter()
        // Only the draw name reaches the view model; the listener drops the option type and the
        // purchase type it receives.
        adapter.listener = object : DrawOptionsAdapter.DrawOptionsListener {
            override fun onOptionSelected(
                optionType: OptionType,
                drawName: DrawName,
                selectedOptionType: PurchaseType
            ) {
                viewModel.setDrawName(drawName)
            }
        }

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            // getDimension returns pixels as a float, and toInt truncates it, so 12.75 becomes 12.
            addItemDecoration(
                SpacingItemDecoration(resources.getDimension(CommonR.dimen.item_spacing).toInt())
            )
        }

        // Null emissions are skipped; each non-null list goes to submitList and replaces what the
        // adapter shows.
        observeNonNull(viewModel.combinedData) {
            adapter.submitList(it)
        }

    }

}
