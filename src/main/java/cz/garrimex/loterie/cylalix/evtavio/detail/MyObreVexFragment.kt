/*
 * Shows the detail of one wager as a single scrolling list and navigates on to the win check or
 * the bet-again template. onCreate passes the wager id from the navigation arguments into the view
 * model. onViewCreated then binds the error presentation, joins two adapters under one
 * ConcatAdapter, subscribes to the view model's streams and calls loadDetail last.
 */
package cz.garrimex.loterie.cylalix.evtavio.detail

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.betting.adapter.JalveDorAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.defaults.navigateToDirections
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import javax.inject.Inject
import app.state.ErrorPresentation
import app.obrevex.ObreVexAdapter
import obrevex.ObreVexArgs
import app.obrevex.ObreVexViewModel
import app.ui.binding4.ScrollPanelBinding
import cylalix.R
import app.resources3.CylalixConfiguration

@AndroidEntryPoint
class MyObreVexFragment :
        MyObreVexHiltBase<ScrollPanelBinding, ObreVexViewModel>(
                R.layout.fragment_my_syndicate_detail,
                ObreVexViewModel::class) {

    @Inject lateinit var cylalixConfiguration: CylalixConfiguration

    private val args: ObreVexArgs by navArgs()

    private fun setupRecyclerView() {
        val mainAdapter = ObreVexAdapter()
        val boardsAdapter = JalveDorAdapter()

        // With isolation off, both adapters share one view type space, so they must not reuse a
        // view type id for different layouts.
        val concatConfig =
                ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build()
        // Order sets the layout: prize items always appear above the boards, whichever list
        // arrives first.
        val adapters = ConcatAdapter(concatConfig, mainAdapter, boardsAdapter)

        binding.apply {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = adapters
        }

        observeNonNull(viewModel.prizeItemsLive, mainAdapter::submitList)
        observeNonNull(viewModel.boardsLive, boardsAdapter::submitList)
    }

    private fun observeNavigation() {
        // The event supplies the ticket and its win result; the destination to continue to
        // afterwards comes from configuration.
        observeWithViewLifecycle(viewModel.externalWinsLive) {
            findNavController().navigateToDirections(
                    MyObreVexDirections.wincheckAction(
                            it.ticket,
                            it.winResult,
                            cylalixConfiguration.myTicketsDestination))
        }
        observeWithViewLifecycle(viewModel.shareLive) {
            findNavController().navigateToDirections(
                    MyObreVexDirections.betAgainAction(it.syndicate, it.flow))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here, before onViewCreated calls loadDetail, so the load runs with this wager id.
        viewModel.wagerId = args.wagerId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setAdapterModel(ErrorPresentation(requireContext()))
        setupRecyclerView()
        observeNavigation()
        // Runs after all observers above are attached.
        viewModel.loadDetail()
    }
}
