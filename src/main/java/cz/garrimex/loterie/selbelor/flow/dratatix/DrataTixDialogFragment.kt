/*
 * Runs a confirmation dialog for a bet that cannot be cancelled, and turns its view model's
 * outputs into navigation and tracking. After onViewCreated, observeResults sends ticket and event
 * data to TicketCartTracker, each call with a CheckoutDataProvider built by createDrataTix.
 * observeEvents then closes the dialog on cancel, passes a flag back to the previous entry on
 * confirm, and shows a subscription icon.
 */
package cz.garrimex.loterie.selbelor.flow.dratatix

import android.os.Bundle
import android.view.View
import app.dratatix.DrataTixDialogFragmentArgs
import app.dratatix.DrataTixViewModel
import app.binding.DrataTixBinding
import app.binding3.loadDrawable
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.defaults.popBackStackSafely
import app.errors2.CheckoutDataProvider
import app.navigation3.DrawableIds
import app.navigation3.LayoutIds
import app.tracking4.TicketCartTracker
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import cz.garrimex.loterie.lottery.LotteryTag
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Bet confirmation dialog fragment.
 */
@AndroidEntryPoint
class DrataTixDialogFragment :
    DrataTixHiltFragment<DrataTixBinding, DrataTixViewModel>(LayoutIds.dialog_online_bet_confirmation,
        DrataTixViewModel::class) {

    companion object

    @Inject
    lateinit var tracker: TicketCartTracker

    /**
     * createDrataTix reads skin from these arguments on every call, so it is only reached from
     * observers registered in onViewCreated.
     */
    private val args by navArgs<DrataTixDialogFragmentArgs>()

    /**
     * The screen name is fixed for every provider. isCheckoutInitiation is true only for the
     * ticket observer, and false for all event tracking.
     */
    private fun createDrataTix(
        lotteryTag: LotteryTag,
        isCheckoutInitiation: Boolean
    ) = CheckoutDataProvider(
        lotteryTag = lotteryTag,
        screenName = "OpravduVsadit",
        skin = args.skin,
        isCheckoutInitiation = isCheckoutInitiation
    )

    private fun observeEvents() {
        // Cancel
        observeWithViewLifecycle(viewModel.cancelResult) {
            // Cancel leaves without setting the KEY_PLACE_BET flag that confirm writes.
            findNavController().popBackStackSafely()
        }
        // Confirm
        observeWithViewLifecycle(viewModel.confirmResult) {
            findNavController().apply {
                // The flag goes to the entry below this dialog (the overview, which reads it when it
                // resumes), before navigateUp pops this entry.
                previousBackStackEntry?.savedStateHandle?.set("KEY_PLACE_BET", true)
                navigateUp()
            }
        }
        // Subscription icon
        observeNonNull(viewModel.isSubscription) { isSubscription ->
            val icon = when (isSubscription) {
                true -> DrawableIds.iconSubscription
                else -> DrawableIds.iconNoSubscription
            }
            binding.subscriptionImage.apply {
                visibility = View.VISIBLE
                loadDrawable(icon)
            }
        }
    }

    private fun observeResults() {
        // On ticket
        observeNonNull(viewModel.ticket) { ticket ->
            tracker.trackTicket(ticket, createDrataTix(ticket.lotteryTag, true))
        }
        // On result data
        observeWithViewLifecycle(viewModel.eventData) { result ->
            if (result.isSubscription)
                // Subscription results are tracked with the event alone, without the ticket. Other
                // results go through trackTicket with both the ticket and the event.
                tracker.track(createDrataTix(result.ticket.lotteryTag, false), result.event)
            else tracker.trackTicket(
                result.ticket,
                createDrataTix(result.ticket.lotteryTag, false),
                result.event
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back and outside touches do not dismiss the dialog, so leaving goes through the cancel
        // and confirm results observed below.
        isCancelable = false

        observeResults()
        observeEvents()
    }
}
