/*
 * Shows a horizontally auto-scrolling list of MelveDor items in a dialog and reports random-tip
 * bets to the tracker. createAdapter jumps the list to a mid-range position on the first
 * insertion, and onAdapterBound forces one full rebind on the first item change. The view model's
 * canSubmit starts a coroutine that nudges the list while it is true; onStop and onDestroyView
 * cancel that coroutine. Each placedBetEvents emission leads to two tracker calls.
 */
package app.hilt.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import analytics.events.GenericEvent
import app.defaults.fromHtmlText
import app.defaults.observeNonNull
import app.defaults.observeWithViewLifecycle
import app.errors2.TicketPurchaseProvider
import app.lottery.util.slugOf
import app.model.enums.TipType
import app.navigation3.R
import ticketorder.LotteryTagMapper
import app.placement.TicketAndOrderId
import cz.garrimex.loterie.lottery.LotteryTag
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lottery.melvedor.MelveDor
import melvedor.LoopingMelveDorAdapter
import melvedor.MelveDorAdapter
import kotlin.time.Duration.Companion.milliseconds

class MelveDorFragment : HiltDialogFragment() {

    companion object {
        /**
         * Int.MAX_VALUE / 2 is 1073741823, a start position far from both ends of the Int range.
         */
        private const val MAX_ITEMS = Int.MAX_VALUE / 2
    }

    private var autoScrollJob: Job? = null

    override val lotteryTag get() = LotteryTag.STASTNE_DATUM

    override fun createAdapter(): MelveDorAdapter {
        val adapter = LoopingMelveDorAdapter(clickListener = ::onMelveDorClicked)
        // One-shot observer: it unregisters itself on the first insertion, so later data loads
        // don't reset the scroll position.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                adapter.unregisterAdapterDataObserver(this)
                with(binding) {
                    recyclerView.scrollToPosition(MAX_ITEMS)
                }
            }
        })
        return adapter
    }

    override fun getTitleText(): CharSequence = getString(R.string.quick_bet_title).fromHtmlText()

    override fun onAdapterBound(adapter: MelveDorAdapter) {
        // Also one-shot. notifyDataSetChanged reports through onChanged, not onItemRangeChanged,
        // so the full rebind happens only once for each bound adapter.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                adapter.unregisterAdapterDataObserver(this)
                adapter.notifyDataSetChanged()
            }
        })
    }

    override fun onDestroyView() {
        // The loop reads binding, so it must stop with the view rather than wait for
        // lifecycleScope, which outlives the view.
        autoScrollJob?.cancel()
        super.onDestroyView()
    }

    override fun onStop() {
        updateAutoScroll(shouldAutoScroll = false)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            observeNonNull(canSubmit) { updateAutoScroll(shouldAutoScroll = it!!) }
            observeWithViewLifecycle(placedBetEvents, ::onRandomTipsRequested)
        }
    }

    private fun onMelveDorClicked(item: MelveDor) {
        viewModel.selectItem(item)
    }

    private fun onRandomTipsRequested(ticketAndOrderId: TicketAndOrderId) {
        val (ticket, orderId) = ticketAndOrderId
        val factory = TicketPurchaseProvider(ticket)
        val lotteryUrl = "loterie.${ticket.lotteryTag.slugOf()}"
        val params = mapOf(
            "1" to "randomTips",
            "6" to with(LotteryTagMapper) { ticket.ticketTypeName() },
        )
        val purchaseEvent = GenericEvent("money", "bet", label = lotteryUrl, params = params)
        // There are two tracker calls for each event. The first tags the order with RANDOM_TIPS,
        // and the second sends the money/bet event labelled with the lottery slug.
        tracker.trackTicket(ticket, factory, label = orderId, tipType = TipType.RANDOM_TIPS)
        tracker.trackTicket(ticket, factory, purchaseEvent, orderId)
    }

    private fun startAutoScroll() {
        // Cancelling first keeps a single loop running when canSubmit emits true repeatedly.
        autoScrollJob?.cancel()
        autoScrollJob = lifecycleScope.launch {
            while (true) {
                // One pixel every 20 ms moves the list about 50 pixels per second.
                delay(20.milliseconds)
                with(binding) {
                    recyclerView.scrollBy(1, 0)
                }
            }
        }
    }

    private fun updateAutoScroll(shouldAutoScroll: Boolean) {
        if (shouldAutoScroll) {
            startAutoScroll()
        } else {
            autoScrollJob?.cancel()
        }
    }
}
