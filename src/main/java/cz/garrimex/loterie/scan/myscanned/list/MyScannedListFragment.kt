/*
 * Lists the user's scanned tickets and forwards screen actions and view-model events to
 * navigation, sharing, filtering and error tracking. Its view model is taken from the parent
 * fragment when there is one, so list state is shared with that parent. onViewCreated starts the
 * screen-view timer before wiring the list. The first emitted item list then stops that timer and
 * records the screen view exactly once. Filter requests go to the filter screen tagged with
 * MY_SCANNED_FILTER_KEY, and the chosen filters come back as a fragment result passed to the view
 * model.
 */
package cz.garrimex.loterie.scan.myscanned.list

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import cz.garrimex.loterie.melbeto.filter.model.FilterTicketsPayload
import dagger.hilt.android.AndroidEntryPoint
import designdimens.DimensionIds
import errormessages.ErrorMessages
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import listbinding.ListBinder
import scanbinding.MyScannedListBinding
import scanmodule.ScanDestinationIds
import scanmodule.ScanLayoutIds
import scanmodule.ScanStringIds
import scanmodule.ScannedConfiguration
import sharing.ShareHelper
import snackbarutils.SnackbarHelper
import toolbar.ScanToolbarConfig
import app.tracking4.DefaultTracker as Tracker
import app.errors2.ThrowableErrorProvider as ScreenErrorEvent
import app.errors2.MeasuredLoadTimeScreenProvider as ScreenViewEvent
import app.screen.ScreenRoute as SectionType
import uiutils.FragmentUtils
import uiutils.NavigationUtils

@AndroidEntryPoint
internal class MyScannedListFragment :
    BaseListFragment<MyScannedListBinding, MyScannedListViewModel>(
        layoutResId = ScanLayoutIds.MY_SCANNED_LIST,
        viewModelClass = MyScannedListViewModel::class
    ) {

    @Inject
    lateinit var tracker: Tracker

    private var snackbar: Snackbar? = null
    /**
     * One section object serves both the load-time timer and every tracked error, so all of them
     * are reported under the same screen name.
     */
    private val section = ScreenViewEvent(SectionType.ACCOUNT, "mojeSazky-naskenovane")

    @Inject
    lateinit var configuration: ScannedConfiguration

    // Makes sure the screen view is tracked only for the first loaded list
    private val initialized = AtomicBoolean(false)

    // Scoped to the parent fragment when there is one, so the view model is shared with it
    override val viewModel: MyScannedListViewModel by lazy {
        val owner = parentFragment ?: this
        ViewModelProvider(owner, defaultViewModelProviderFactory).get(MyScannedListViewModel::class.java)
    }

    companion object {
        const val MY_SCANNED_FILTER_KEY = "MY_SCANNED_FILTER_KEY"
    }

    private fun observeEvents() {
        observeEvent(viewModel.errorEvents) {
            val errorText = getString(ScanStringIds.tryAgainError)
            // The tracked error carries the same text the user sees in the snackbar.
            tracker.track(ScreenErrorEvent(section, it, errorText))

            // Kept in a field so onDestroyView can dismiss it; a later error replaces the
            // reference.
            snackbar = SnackbarHelper.makeSnackbar(this, errorText, Snackbar.LENGTH_LONG)
            snackbar?.show()
        }

        // An empty result navigates to the no-ticket destination instead of showing an empty list.
        observeEvent(viewModel.emptyStateEvents) {
            NavigationUtils.navigateTo(findNavController(), ScanDestinationIds.NO_TICKET)
        }

        observeEvent(viewModel.ticketEvents) {
            NavigationUtils.navigate(
                findNavController(),
                MyScannedListFragmentDirections.toTicketDetailById(it.ticketId)
            )
        }

        observeEvent(viewModel.shareEvents) {
            ShareHelper.share(this, (configuration.shareSource))
        }

        observeEvent(viewModel.filterEvents) {
            // The payload is tagged with the same key that the result listener below passes,
            // before navigating to the filter screen.
            it.useCaseKey = MY_SCANNED_FILTER_KEY

            NavigationUtils.navigate(
                findNavController(),
                MyScannedListFragmentDirections.toFilter(it)
            )
        }

        // Filter results are matched by the source key and the filter key, and only the selected
        // filters are handed to the view model.
        FragmentUtils.listenForResult(
            this,
            configuration.sourceKey,
            MY_SCANNED_FILTER_KEY
        ) { payload: FilterTicketsPayload ->
            viewModel.onFiltersSelected(payload.selectedFilters)
        }
    }

    private fun observeErrors() {
        // Null content is skipped; a non-null error is turned into a message and tracked, but no
        // snackbar is shown here.
        observeValues(viewModel.errorEvent.content) {
            it?.let {
                val text = ErrorMessages.getMessage(binding.toolbarConfig, it)
                tracker.track(ScreenErrorEvent(section, it, text))
            }
        }
    }

    private fun setUpList() {
        // Item clicks, retry and refresh from the adapter all go straight to the view model.
        val adapter = ScannedItemsAdapter().apply {
            setItemClickListener { item -> viewModel.onItemClick(item) }
            setOnRetryListener { viewModel.onRetry() }
            setOnRefreshListener { viewModel.onRefresh() }
        }

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(
                ItemSpacingDecoration(resources.getDimension(DimensionIds.spacing_6).toInt())
            )
            this.adapter = adapter
            ListBinder.bind(this, viewModel)
        }

        // compareAndSet succeeds only on the first emission. The first list stops the timer and
        // tracks the view, while later lists, for example after refresh or filtering, only update
        // the adapter.
        observeValues(viewModel.itemsFlow) { items ->
            if (initialized.compareAndSet(false, true)) {
                section.stopTimer()
                tracker.track(section)
            }

            adapter.submitList(items)
        }
    }

    override fun onDestroyView() {
        // Dismissed here so a long snackbar is not left showing after the view is gone.
        snackbar?.dismiss()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbarConfig = ScanToolbarConfig(requireContext())
        // The timer starts before setUpList, so the first list emission measures load time from
        // this point.
        section.startTimer()
        setUpList()
        observeErrors()
        observeEvents()
    }
}
