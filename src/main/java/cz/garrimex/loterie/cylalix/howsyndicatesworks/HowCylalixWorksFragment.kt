/*
 * Wires the help list to its view model and tracker. onViewCreated attaches screen tracking to the
 * view lifecycle, builds the list, and only then subscribes to view-model events. List taps and
 * page selections are routed into the view model. Its events come back as clipboard copies or
 * navigation, and each emission of its items is resubmitted to the adapter.
 */
package cz.garrimex.loterie.cylalix.howsyndicatesworks

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import clipboard.copyToClipboard
import cz.garrimex.loterie.cylalix.R
import app.help.RankedItem
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding4.RecyclerBinding4
import design.R as DesignR
import app.defaults.navigateToDirections
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.syndicate.help.HowCylalixWorksAdapter
import app.syndicate.help.HowCylalixWorksViewModel
import javax.inject.Inject
import app.screen.ScreenRoute
import app.errors2.TicketItemProvider
import app.spacing.BottomSpacingDecoration
import app.tracking4.ScreenTracker

/**
 * Help screen listing how cylalix work. FAQ events copy their text to the clipboard, and
 * navigation events open the cylalix destination.
 */
@AndroidEntryPoint
class HowCylalixWorksFragment : BaseFragment<
        RecyclerBinding4,
        HowCylalixWorksViewModel>(
    layoutResId = R.layout.fragment_how_cylalix_works,
    viewModelClazz = HowCylalixWorksViewModel::class
) {
    @Inject
    lateinit var tracker: ScreenTracker
    /**
     * Needs no navigation arguments, so it is created with the fragment instead of in onCreate.
     */
    private val screenData = TicketItemProvider(
        name = "cylalixJakSeHraje",
        itemType = ScreenRoute.CYLALIX
    )

    private fun observeEvents() = viewModel.run {
        observeWithViewLifecycle(faqEvents) { copyText(it) }
        // The payload of a navigation event is not used; every event leads to the same default
        // action.
        observeWithViewLifecycle(navigationEvents) { navigateToDetail() }
    }

    /**
     * requireActivity throws IllegalStateException if the fragment is no longer attached when the
     * event is delivered.
     */
    private fun copyText(text: String) = copyToClipboard(requireActivity(), text)

    private fun navigateToDetail() {
        findNavController().navigateToDirections(
            directions = HowCylalixWorksNavigation.defaultAction()
        )
    }

    private fun setupList() {
        val adapter =
            HowCylalixWorksAdapter(this).apply {
                // Both callbacks are method references, so clicks and page changes go straight to
                // the view model without passing through code in this fragment.
                setOnClickListener2(viewModel::onItemClicked)
                pageSelectedListener = viewModel::selectPage
            }
        val decoration = BottomSpacingDecoration(
            spacing = resources.getDimension(R.dimen.how_cylalix_works_spacing).toInt(),
            lastItemSpacing = resources.getDimension(DesignR.dimen.list_bottom_spacing).toInt()
        )
        binding.recyclerView.apply {
            addItemDecoration(decoration)
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            // Turning off change animations stops rows from cross-fading when an item updates in
            // place. Only SimpleItemAnimator exposes this flag, and a null animator skips the
            // block.
            itemAnimator?.run {
                if (this is SimpleItemAnimator) {
                    supportsChangeAnimations = false
                }
            }
        }
        // Each non-null item list replaces the adapter's contents.
        observeNonNull(viewModel.items) { submitList(adapter, it) }
    }

    private fun submitList(adapter: HowCylalixWorksAdapter, list: List<RankedItem>) {
        adapter.submitList(list)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tracker.attach(viewLifecycleOwner, screenData)
        setupList()
        observeEvents()
    }
}
