/*
 * Keeps one locally stored subscription ticket in step with a remote subscription API.
 * initializeTicket prepares a ticket, and createSubscription stores it as the only ticket. It then
 * reads the ticket back through observeTickets as a SubscriptionDetail with payout and prices, and
 * sends a create request built from that detail and the lottery rules. processSubscriptionResponse
 * goes the other way, turning a server template into a stored ticket. Rename, update and delete
 * act on whatever ticket is stored at that moment.
 */
package subscription2

import betting.BoardConverterFactory
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.subscriptions.services.SubscriptionResponse
import cz.garrimex.loterie.ticket.Ticket
import app.defaults.isBeforeToday
import app.betting.error.IgtErrorMapper
import app.bets.model.asTag
import app.di5.generateBtmId
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import app.math.WinningsCalculator
import app.rules.RulesRepository
import subscription.SubscriptionIds
import app.syndicate.model2.SubscriptionApi
import app.subscriptions.SubscriptionDetail
import app.subscriptions3.RankedItem
import app.data.source.TicketRepository
import solbevio.api.BadWordValidator

class SubscriptionService(
    private val apiServices: SubscriptionApi,
    private val converter: SubscriptionTicketMapper,
    private val rulesRepository: RulesRepository,
    private val ticketsRepository: TicketRepository,
    private val priceCalculator: WinningsCalculator,
    private val badWordsValidator: BadWordValidator,
    private val apiConverter: SubscriptionRequestMapper,
    private val errorConverter: IgtErrorMapper,
    private val subscriptionWarningHandler: SubscriptionWarningStore
) {

    /**
     * A fresh btm id is generated locally and echoed in the returned ids. A missing X-REQ-ID
     * header gives an empty request id, and a missing body gives an id of 0, rather than failing.
     */
    suspend fun allocateSubscriptionId(): SubscriptionIds {
        val btmId = generateBtmId()
        val response = apiServices.allocateSubscriptionId(btmId)
        val xReqId = response.headers()["X-REQ-ID"].orEmpty()
        val id = response.body()?.id ?: 0
        return SubscriptionIds(xReqId, id, btmId)
    }

    /**
     * The remote delete runs first, so if it throws, the stored ticket keeps isActiveSubscription
     * unchanged.
     */
    suspend fun updateTicket(subscriptionId: String) {
        apiServices.deleteSubscription(subscriptionId)
        val ticket = ticketsRepository.loadTicket().copy(isActiveSubscription = false)
        ticketsRepository.insertTicket(ticket)
    }

    suspend fun initializeTicket(): Ticket {
        var ticket = ticketsRepository.loadTicket()
        // A missing or past creation date is replaced by today
        if (ticket.subscriptionCreationDate == null || ticket.subscriptionCreationDate!!.isBeforeToday()) {
            ticket = ticket.copy(subscriptionCreationDate = null)
        }
        // For example, a date of yesterday was cleared above and becomes today here, while a date
        // of tomorrow is kept as it is.
        ticket = ticket.copy(subscriptionCreationDate = (ticket.subscriptionCreationDate ?: LocalDate.now()))
        // The serial number is cleared so the copy carries no placed-ticket data.
        return ticket.copy(
            serialNumber = null,
            name = ticket.name,
            isActiveSubscription = true
        )
    }

    /**
     * Converts lazily, so nothing runs until collected, and each collection re-collects the
     * repository flow.
     */
    private inner class TicketFlow(private val flow: Flow<Ticket>) : Flow<SubscriptionDetail> {
        override suspend fun collect(collector: FlowCollector<SubscriptionDetail>) {
            flow.collect(TicketFlowCollector(collector))
        }
    }

    private inner class TicketFlowCollector(private val collector: FlowCollector<SubscriptionDetail>) : FlowCollector<Ticket> {
        override suspend fun emit(value: Ticket) {
            // Payout and composed prices are computed again for every ticket the repository emits.
            val potentialWinnings = priceCalculator.calculateTicketPayout(value)
            val prices = converter.composeTicket(value)
            val ticket = SubscriptionDetail(value.id.toString(), potentialWinnings, prices, value)
            return collector.emit(ticket)
        }
    }

    suspend fun createSubscription(ticket: Ticket, ids: SubscriptionIds): String {
        // Clearing the store first leaves this ticket as the only stored one when
        // observeTickets().first() reads it back.
        ticketsRepository.deleteAll()
        ticketsRepository.insertTicket(ticket)
        val subscriptionDetail = observeTickets().first()

        val rules = rulesRepository.fetchRulesForTags(ticket.lotteryTag, ticket.addonLottery?.lotteryTag)
        val request = apiConverter.toCreateRequest(subscriptionDetail, rules, ticket, ids.subscriptionId)

        // On success the created subscription id is returned; any failure is rethrown as the error
        // produced by errorConverter.
        return kotlin.runCatching { apiServices.createSubscription(ids.xReqId, ids.btmId, request).id }.getOrElse {
            throw errorConverter.mapError(it)
        }
    }

    fun observeTickets(): Flow<SubscriptionDetail> = TicketFlow(ticketsRepository.observeTicket())

    suspend fun loadFilteredBoards(): List<RankedItem> {
        val subscriptions = apiServices.getSubscriptions()
        // Only the first emitted dismissed state is taken, as a snapshot for this one listing.
        val dismissed = subscriptionWarningHandler.observeDismissed().first()
        return converter.toListItems(subscriptions, dismissed)
    }

    suspend fun processSubscriptionResponse(response: SubscriptionResponse) {
        // An unrecognised game name falls back to LotteryTag.UNKNOWN, and rules are then fetched
        // for that tag.
        val lotteryTag = response.template.gameName.asTag() ?: LotteryTag.UNKNOWN
        val rules = rulesRepository.fetchRules(lotteryTag)
        // Every board is converted with the same rules, tag and the template's multiplier.
        val boards = response.template.boards.map { BoardConverterFactory.create(it, rules, lotteryTag, response.template.multiplier).convert() }.toMutableList()
        val ticket = converter.toTicket(rules, response, boards)
        ticketsRepository.storeTicket()
        ticketsRepository.insertTicket(ticket)
    }

    suspend fun showSubscriptionWarning() {
        // Only records the warning as dismissed; loadFilteredBoards reads this flag.
        subscriptionWarningHandler.setDismissed(true)
    }

    suspend fun updateSubscription() {
        val ticket = ticketsRepository.loadTicket()
        // The name check runs before the change request is built or sent.
        badWordsValidator.checkBadWord(ticket.name)
        val request = apiConverter.toChangeRequest(ticket)
        apiServices.updateSubscription(request, ticket.id.toString())
    }

    /**
     * Changes only the stored ticket; the new name reaches the server only when updateSubscription
     * is called.
     */
    suspend fun renameSubscription(name: String) {
        ticketsRepository.observeTicket().first()
            .copy(name = name)
            .also { ticketsRepository.insertTicket(it) }
    }

    companion object
}
