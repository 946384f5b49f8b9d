/*
 * Shows a list of shares in a RecyclerView and connects it to ObreVexViewModel. The view model
 * supplies list items, one-off events and screen data. The fragment turns these into navigation,
 * snackbars, an email share and tracking calls. onViewCreated registers back handling, the list
 * and every observer before calling startPurchase. Results from destinations it navigates to come
 * back through the back-stack keys KEY_RESULT, KEY_REFRESH_DETAIL and KEY_CLOSE_SCREEN, registered
 * against obreVexDestination. Every tracking call reports against whatever screenDataProvider
 * currently holds, and each detailWrapper value replaces it.
 */
package cz.garrimex.loterie.cylalix.detail

import analytics.events.GenericEvent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import binding.ObreVexBinding
import app.res2.CoreConfiguration
import dagger.hilt.android.AndroidEntryPoint
import app.decoration.ItemSpacingDecoration
import app.defaults.navigateToDirections
import app.defaults.observeBackStackResult
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.model.enums.TipType
import app.board.items.ListItem
import javax.inject.Inject
import app.config.provider.getWinCheckHost
import syndicate.purchase.detail.PurchaseSharesResult
import app.resources3.LayoutIds
import app.resources3.StringIds
import app.resources3.ViewIds
import app.screen.ScreenRoute
import app.errors2.TicketItemProvider
import sharing.shareByEmail
import app.snackbar.makeSnackbar
import app.state.ErrorPresentation
import syndicate5.SharesAdapter
import syndicate5.ObreVexFragmentArgs
import syndicate5.ObreVexViewModel
import app.syndicate.error.SyndicateBetErrorHandler
import syndicate.tracking2.SyndicateAction
import syndicate.tracking2.SyndicateTrackingData
import app.tracking4.TicketCartTracker
import syndicate.tracking.SyndicateTrackingPayload

@AndroidEntryPoint
class ObreVexFragment : Hilt_ObreVexFragment(
    LayoutIds.obreVex,
    ObreVexViewModel::class
) {

    @Inject
    lateinit var tracker: TicketCartTracker

    /**
     * This is a var because the detailWrapper observer overwrites the injected instance. From then
     * on, trackSyndicateAction and the share tracking use the replacement.
     */
    @Inject
    lateinit var screenDataProvider: TicketItemProvider

    @Inject
    lateinit var configuration: CoreConfiguration

    /**
     * The only navigation argument read here is popUpToInclusiveDestination, which the back
     * handler uses.
     */
    private val args by navArgs<ObreVexFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.errorPresentation = ErrorPresentation(requireContext())
        registerBackCallback()
        setupList()
        observeState()
        // This runs last so that every observer above is already registered before the purchase
        // flow starts emitting.
        viewModel.startPurchase()
    }

    private fun setupList() {
        val adapter = SharesAdapter(viewModel, configuration.referrer)

        // Row clicks go to handleIntent, and the action button goes to checkCanPurchase.
        adapter.setOnClickListener2(::handleItemClick)
        adapter.actionClickListener = ::handleButtonClick

        val recyclerView = binding.recyclerView
        with(recyclerView) {
            layoutManager = LinearLayoutManager(context)
            setAdapter(adapter)
            addItemDecoration(ItemSpacingDecoration())
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }

        observeNonNull(viewModel.sharesLiveData) { items ->
            adapter.submitList(items)
        }
    }

    private fun handleItemClick(item: ListItem) {
        viewModel.handleIntent(item)
    }

    /**
     * The argument is ignored; the adapter's action listener only signals that a click happened.
     */
    private fun handleButtonClick(unit: Unit) {
        viewModel.checkCanPurchase()
    }

    private fun observeState() {
        with(viewModel) {
            SyndicateBetErrorHandler(this@ObreVexFragment, this, this)
                .observeAll()
        }
        observeEvents()
        observeResults()

        // Each ticketEvent carries a share link. The share is tracked against the current provider
        // first, then the email chooser opens. If the fragment has no context, only the tracking
        // happens.
        observeWithViewLifecycle(viewModel.ticketEvent) { shareLink ->
            tracker.track(screenDataProvider, GenericEvent(
                category = "cylalix",
                action = "shareTicket",
                label = "mobileNative"
            ))

            context?.shareByEmail(
                shareLink,
                getString(StringIds.shareTitle)
            )
        }

        // If getWinCheckHost returns null, the user still sees the snackbar but nothing is closed.
        observeWithViewLifecycle(viewModel.closeEvent) {
            makeSnackbar(StringIds.closeMessage).show()
            getWinCheckHost()?.close()
        }


        observeWithViewLifecycle(viewModel.detailEvent) {
            trackSyndicateAction(it)
        }

        // This observer replaces screenDataProvider before tracking. Only the PURCHASE route with
        // a non-null ticket gets trackTicket, labelled with the reference and tip type CYLALIX.
        // Any other route, or a missing ticket, falls back to plain track.
        observeNonNull(viewModel.detailWrapper) { screenData ->
            screenDataProvider = screenData

            val ticket = screenData.ticket

            if (screenData.itemType == ScreenRoute.PURCHASE && ticket != null) {
                tracker.trackTicket(
                    ticket = ticket,
                    screen = screenData,
                    label = screenData.reference,
                    tipType = TipType.CYLALIX,
                )
            } else {
                tracker.track(screenData)
            }
        }
    }


    private fun observeEvents() {
        with(viewModel) {
            // The view model's purchase payload becomes the argument of the purchase-shares
            // action.
            observeWithViewLifecycle(purchaseEvent) {
                findNavController().navigateToDirections(
                    ObreVexDirections.purchaseShares(it)
                )
            }
            observeWithViewLifecycle(errorLiveData) {
                makeSnackbar(StringIds.errorMessage).show()
            }
            // Results stored under KEY_RESULT for this destination are passed to handleResult with
            // their PurchaseSharesResult type.
            observeBackStackResult(ViewIds.obreVexDestination, "KEY_RESULT") { result: PurchaseSharesResult ->
                handleResult(result)
            }
        }
    }

    private fun observeResults() {
        with(viewModel) {
            // Each ErrorCode from errorEvent opens the syndicate error destination instead of
            // showing a snackbar.
            observeWithViewLifecycle(errorEvent) {
                findNavController().navigateToDirections(
                    ObreVexDirections.syndicateError(it)
                )
            }
            // The Boolean value is ignored: any result under this key refreshes the shares, and
            // any result under KEY_CLOSE_SCREEN pops this screen.
            observeBackStackResult(ViewIds.obreVexDestination, "KEY_REFRESH_DETAIL") { _: Boolean ->
                viewModel.refreshShares()
            }
            observeBackStackResult(ViewIds.obreVexDestination, "KEY_CLOSE_SCREEN") { _: Boolean ->
                findNavController().popBackStackSafely()
            }
        }
    }

    private fun registerBackCallback() {
        // The callback is bound to the view lifecycle, so it is removed when the view is
        // destroyed. Back pops everything up to and including the destination given in the
        // arguments, not just this screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().popBackStack(args.popUpToInclusiveDestination, true)
        }
    }

    private fun trackSyndicateAction(trackingData: SyndicateTrackingData) {
        // The player ids are set as a note on the current provider before either tracking call, so
        // both branches report them.
        screenDataProvider.setNote(trackingData.syndicatePlayerIds)

        val ticket = trackingData.ticket

        // Only a FINISH action with a ticket is tracked as a ticket, labelled with the syndicate
        // id. Every other action, or a missing ticket, is tracked as a generic syndicate event.
        if (trackingData.trackingIntent == SyndicateAction.FINISH && ticket != null) {
            tracker.trackTicket(
                ticket = ticket,
                screen = screenDataProvider,
                event = SyndicateTrackingPayload(trackingData),
                label = trackingData.syndicateId,
            )
        } else {
            tracker.track(screenDataProvider, SyndicateTrackingPayload(trackingData))
        }
    }
}
