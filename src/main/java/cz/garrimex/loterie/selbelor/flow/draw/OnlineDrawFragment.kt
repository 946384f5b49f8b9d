/*
 * Runs the draw-selection screen of the online ticket flow. It fills its tabs from
 * OnlineDrawTabFactory, sends step changes through DrawNavigation, and reports errors, ticket
 * results and standing-order picks from the view model to TicketCartTracker. onCreate builds the
 * checkout screen data once from the ticket flow's lottery tag, and onViewCreated attaches the
 * observers later, so every tracking call already has that provider. Observers are attached in
 * onViewCreated, so each newly created view binds them again.
 */
package cz.garrimex.loterie.selbelor.flow.draw

import analytics.events.GenericEvent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import cz.garrimex.loterie.ticketui.draw.model.drawtype.SubscriptionType
import cz.garrimex.loterie.ticketui.flow.TicketFlow
import app.purchase.DrawTypePagerAdapter
import app.lottery.util.describe
import app.defaults.navigateToDirections
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import javax.inject.Inject
import app.hilt.OnlineDrawStateViewModel
import app.hilt.OnlineDrawTabFactory
import app.errors2.CheckoutDataProvider
import app.errors2.ErrorWithMessage
import app.errors2.ProductProvider
import app.tracking4.TicketCartTracker

class OnlineDrawFragment : OnlineDrawHiltFragment<OnlineDrawStateViewModel>(OnlineDrawStateViewModel::class) {

    @Inject
    lateinit var tracker: TicketCartTracker

    /**
     * Set in onCreate and read only by the observers, which are bound later in onViewCreated, so
     * it is initialised before first use.
     */
    private lateinit var screenDataProvider: ProductProvider

    private fun bindObservers() {
        observeNonNull(viewModel.errorState) {
            if (it != null) {
                // The message sent with the error event is built by describe from the list state
                // view and the error itself.
                val message = describe(binding.listState, it)
                tracker.track(ErrorWithMessage(screenDataProvider, message))
            }
        }
        observeNonNull(viewModel.ticketResult) { ticket -> tracker.trackTicket(ticket!!, screenDataProvider) }

        // Only a subscription-type draw choice is tracked, as a standing-order selection; choosing
        // any other draw type sends nothing.
        observeWithViewLifecycle(viewModel.selectedDrawType) {
            if (it is SubscriptionType) {
                val event = GenericEvent("standingOrder", "select", "standingorder.select")
                tracker.track(screenDataProvider, event)
            }
        }
    }

    override fun createTabAdapter(ticketFlow: TicketFlow): DrawTypePagerAdapter =
        OnlineDrawTabFactory(this, ticketFlow)

    /**
     * Moves forward to the multiplier step, passing the ticket flow on unchanged.
     */
    override fun onMultiplierStep(it: TicketFlow) {
        findNavController().navigateToDirections(DrawNavigation.toNextStep(it))
    }

    override fun onSummaryStep(ticketFlow: TicketFlow) {
        // With a previousSummaryStep recorded this only pops the back stack; otherwise it
        // navigates with toSummaryStep built from the same ticketFlow.
        if (ticketFlow.previousSummaryStep != null) {
            findNavController().popBackStackSafely()
        } else {
            findNavController().navigateToDirections(DrawNavigation.toSummaryStep(ticketFlow))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Relies on viewModel already being usable in onCreate; the screen name is fixed for this
        // screen and sent with every event it tracks.
        screenDataProvider = CheckoutDataProvider(lotteryTag = viewModel.ticketFlow.lotteryTag, screenName = "KdyVsadit")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindObservers()
    }
}
