/*
 * Exposes the ticket that TicketRepository loads: it renames the ticket, returns it, summarizes it
 * as a TicketTag, passes it to the split purchaser, and streams each stored version as composed
 * items with a price. Every suspend call except getCurrentTicket runs its repository work on the
 * io dispatcher. In the observed stream, each ticket emitted by the repository passes through a
 * collector that builds a field list, composes it and prices the ticket before emitting
 * downstream.
 */
package app.jalvedor

import app.bets3.BetField
import app.bets3.TicketItemComposer
import app.bets3.TicketUiConfiguration
import app.data.source.TicketRepository
import app.di7.DispatcherSet
import app.math.WinningsCalculator
import app.evtavio.cancel.TicketSplitBetPurchaser
import app.ticket.TicketDetailItemsWithPrice
import app.ticket.TicketTag
import cz.garrimex.loterie.ticket.Ticket
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class JalveDorInteractor(
	private val ticketsRepository: TicketRepository,
	private val composer: TicketItemComposer,
	private val priceCalculator: WinningsCalculator,
	private val singleBetSubmitter: TicketSplitBetPurchaser,
	private val dispatchersProvider: DispatcherSet
) {

	/**
	 * The order is fixed: seven header fields, then INFO_BOX only when infoBox is true, then five
	 * board fields, so the list has 13 entries with the box and 12 without.
	 */
	private fun buildSlipItems(infoBox: Boolean): TicketUiConfiguration {
		val list = mutableListOf<BetField>()
		list.addAll(listOf(
			BetField.SPORTKA_EJ_UPSELL,
			BetField.BET_TITLE,
			BetField.SUBSCRIPTION,
			BetField.DRAW_DATE_OR_ID,
			BetField.DURATION,
			BetField.DRAWS_TO_PLACE,
			BetField.PRICE_BOOSTER
		)
		)
		if (infoBox) {
			list.add(BetField.INFO_BOX)
		}
		list.addAll(
			listOf(
				BetField.BOARDS_TITLE,
				BetField.BOARDS,
				BetField.ADD_BOARD,
				BetField.ADDON_EDIT,
				BetField.ADD_SUB_GAME
			)
		)

		return TicketUiConfiguration(list.toList())
	}

	/**
	 * Loads the stored ticket, replaces only its name, and writes the whole ticket back.
	 */
	suspend fun updateTicketCode(code: String) = withContext(dispatchersProvider.io) {
		ticketsRepository.insertTicket(
			ticketsRepository.loadTicket().copy(name = code)
		)
	}

	suspend fun getCurrentTicket() = ticketsRepository.loadTicket()

	// Maps every ticket from the upstream flow to its composed items together with the ticket price.
	private class PriceFlow(
		private val upstream: Flow<Ticket>,
		private val interactor: JalveDorInteractor,
		private val infoBox: Boolean
	) : Flow<TicketDetailItemsWithPrice> {
		// Each collect subscribes to upstream anew, and the composing and pricing run in the
		// collector's context.
		override suspend fun collect(collector: FlowCollector<TicketDetailItemsWithPrice>) {
			upstream.collect(ComposedTicketCollector(collector, interactor, infoBox))
		}

		private class ComposedTicketCollector(
			private val collector: FlowCollector<TicketDetailItemsWithPrice>,
			private val interactor: JalveDorInteractor,
			private val infoBox: Boolean
		) : FlowCollector<Ticket> {
			/**
			 * A fresh field list is built for every ticket, and upstream waits until the
			 * downstream emit returns.
			 */
			override suspend fun emit(value: Ticket) {
				val composedItems = interactor.composer.compose(value, interactor.buildSlipItems(infoBox))
				val price = interactor.priceCalculator.calculateTicketPayout(value)
				collector.emit(TicketDetailItemsWithPrice(composedItems, price))
			}
		}
	}

	/**
	 * Only the observeTicket call runs on io, because collecting happens later in the caller's
	 * context.
	 */
	suspend fun observePriceFlow(infoBox: Boolean): Flow<TicketDetailItemsWithPrice> =
		withContext(dispatchersProvider.io) { PriceFlow(ticketsRepository.observeTicket(), this@JalveDorInteractor, infoBox) }

	suspend fun buildTicketSummary() =
		withContext(dispatchersProvider.io) {
			val ticket = ticketsRepository.loadTicket()
			TicketTag(
				lotteryTag = ticket.lotteryTag,
				price = priceCalculator.calculateTicketPayout(ticket),
				isSubscription = ticket.subscriptionEndDrawDate != null
			)
		}

	suspend fun submitTicket() = withContext(dispatchersProvider.io) {
		singleBetSubmitter.splitTicket(ticketsRepository.loadTicket())
	}
}
