/*
 * Shows the MiniRenta quick-bet screen as a two-tab list backed by MiniRentaMelveDorViewModel, and
 * reports what happens on it to TicketCartTracker. onViewCreated wires the tab listener, the
 * one-item recycler and the view-model observers, then asks the view model to reload. Tab clicks
 * push a BetEntryMode into the view model, and each result it emits selects the matching tab and
 * replaces the list. The other view-model streams feed tracking calls, the parent TicketListener,
 * or the snackbar and return home after a bet.
 */
package animation

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.events.GenericEvent
import app.betting.submit.BetErrorHandler
import app.binding.TabbedListBinding
import app.defaults.navigateSafely
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.errors2.CheckoutDataProvider
import app.errors2.LotteryScreenProvider
import app.errors2.TicketPurchaseProvider
import app.ids.Constants
import app.lottery.util.slugOf
import app.model.enums.TipType
import app.navigation3.LayoutIds
import app.navigation3.TicketListener
import app.placement.TicketAndOrderId
import app.screen.ScreenRoute
import app.snackbar.makeSnackbar
import app.tracking4.TicketCartTracker
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import cz.garrimex.loterie.lottery.LotteryTag
import javax.inject.Inject
import ticketorder.LotteryTagMapper

class QuickTipFragment :
    LoadingFragmentBase<MiniRentaMelveDorViewModel>(
        LayoutIds.fragment_mini_renta_quick_bets,
        MiniRentaMelveDorViewModel::class
    ) {

    /**
     * Used by every tracking helper below, so it must be injected before any observer fires.
     */
    @Inject
    lateinit var tracker: TicketCartTracker

    /**
     * Base screen for tracking; the helpers copy it with each event's total price rather than
     * changing this shared instance.
     */
    private val config by lazy {
        // Hardcoded MiniRenta
        LotteryScreenProvider(
            LotteryTag.MINI_RENTA,
            "Vsadit",
            ScreenRoute.GAME
        )
    }

    /**
     * The cast throws ClassCastException if the layout's binding is not a TabbedListBinding.
     */
    private val tabbedBinding
        get() = super.binding as TabbedListBinding

    /**
     * Uses view-lifecycle observers, so it must run from onViewCreated, after the binding exists.
     */
    private fun observeViewModel() {
        BetErrorHandler(this, viewModel).observeAll()

        observeWithViewLifecycle(viewModel.generateEvents) {
            // The parent gets the update only if it implements TicketListener; otherwise the event
            // is dropped.
            val listener = when {
                parentFragment is TicketListener -> parentFragment as TicketListener
                else -> null
            }

            listener?.onUpdate(it)
        }
        observeWithViewLifecycle(viewModel.tilesEvents) {
            trackBetSelected(it)
        }
        observeWithViewLifecycle(viewModel.barEvents) {
            trackQuickTipSelected(it)
        }
        // The event's payload is ignored; any emission means the bet was placed.
        observeWithViewLifecycle(viewModel.snackbarEvents) {
            navigateToHome()
        }
        observeWithViewLifecycle(viewModel.messageEvents) {
            trackTicketSubmitted(message = it)
        }

        observeNonNull(viewModel.galleVanState) {
            trackBet(state = it)
        }
    }

    private fun trackBetSelected(event: MiniRentaMelveDorEventProvider) {
        val config = config.copy(price = event.totalPrice)
        tracker.track(config, event)
    }

    /**
     * Sends two calls in order: a checkout-initiation screen with an empty postfix, then the
     * priced quick-tip screen with the event.
     */
    private fun trackQuickTipSelected(event: MiniRentaMelveDorEventProvider) {
        tracker.track(
            screen = CheckoutDataProvider(
                lotteryTag = LotteryTag.MINI_RENTA,
                postfix = "",
                isCheckoutInitiation = true,
            ),
        )
        val config = config.copy(price = event.totalPrice)
        tracker.track(config, event)
    }

    private fun navigateToHome() {
        makeSnackbar(R.string.Betting_BetPlaced_Msg).show()
        // Navigates with the parent's controller; with no parent fragment nothing happens.
        parentFragment?.findNavController()?.navigateSafely(Constants.HOME)
    }

    private fun trackTicketSubmitted(message: TicketAndOrderId) {
        val (ticket, orderId) = message
        val checkoutDataProvider = TicketPurchaseProvider(
            ticket = ticket,
        )
        // For example a slug of "x" gives the label "loterie.x".
        val actionCategory = "loterie.${ticket.lotteryTag.slugOf()}"
        val actionCustom = "1" to "quickTip"
        // Dimension "3" is "1" for a one-draw ticket and "2" for any other duration, so a duration
        // of 3 gives "2"; "6" is the ticket type name from LotteryTagMapper.
        val customDimensions = mapOf(
            actionCustom,
            "2" to "bar",
            "3" to if (ticket.duration == 1) "1" else "2",
            "6" to with(LotteryTagMapper) { ticket.ticketTypeName() },
        )
        val moneyEvent = GenericEvent(
            category = "money",
            action = "bet",
            label = actionCategory,
            params = customDimensions
        )
        // Both calls carry the order id as label: the first records the purchase as a quick tip,
        // the second records the money event on the MiniRenta screen.
        tracker.trackTicket(
            ticket = ticket,
            screen = checkoutDataProvider,
            label = orderId,
            tipType = TipType.QUICK_TIP,
        )
        tracker.trackTicket(
            ticket = ticket,
            screen = config,
            event = moneyEvent,
            label = orderId,
        )
    }

    private fun setupTabs() {
        tabbedBinding.tabLayout.addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab) {
                // The tab index picks the BetEntryMode by position, so the tab order must match
                // the enum's order, and a tab beyond its last entry throws
                // IndexOutOfBoundsException.
                val type = BetEntryMode.entries[tabbedBinding.tabLayout.selectedTabPosition]
                // A programmatic select from updateTabsAndList that changes the tab also lands
                // here and sets the same type again.
                viewModel.setGeneratorType(type)
            }

            override fun onTabUnselected(tab: Tab) = Unit
            override fun onTabReselected(tab: Tab) = Unit
        })
    }

    private fun setupRecycler() {
        val adapter = MiniRentaAdapter(viewModel)
        tabbedBinding.list.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }

        // Each result both moves the tab selection and replaces the list.
        observeNonNull(viewModel.galleVanResult) { item ->
            updateTabsAndList(adapter, item)
        }
    }

    private fun trackBet(state: MiniRentaMelveDorEventProvider?) {
        // A null state is skipped, so nothing is tracked.
        state ?: return
        tracker.track(config, state)
    }

    private fun updateTabsAndList(
        adapter: MiniRentaAdapter,
        item: DiffItem?,
    ) {
        if (item == null) return
        // A generator maps to the first tab and a GalleVan to the second, matching the positions
        // read in setupTabs.
        val pos = when (item) {
            is MiniRentaGenerator -> 0
            is MiniRentaGalleVan -> 1
        }
        tabbedBinding.tabLayout.getTabAt(pos)?.select()
        // The list always holds just the current item.
        adapter.submitList(listOf(item))
    }

    override fun onDestroyView() {
        // Cancels view-model loading before the view goes away, so no work continues after it.
        viewModel.cancelLoading()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tab listener and observers are set up before reloadGalleVan, so they are in place
        // when its results arrive.
        setupTabs()
        setupRecycler()
        observeViewModel()

        viewModel.reloadGalleVan()
    }
}
