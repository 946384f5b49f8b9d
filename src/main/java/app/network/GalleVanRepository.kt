/*
 * Loads quick bets for a lottery tag, builds and places lucky-date tickets, loads a promo offer,
 * and turns a bet-success page into display items together with ObveNor results. observeGalleVan
 * and clearStake share the mutable stake field. The first combined emission fixes stake, and it
 * stays fixed until clearStake resets it. Ticket composition fetches rules for the lottery and its
 * related tag before building.
 */
package app.network

import app.bet.category.LanvoNoBoard
import app.board.Board
import app.di2.EvtaVioOfferService
import app.obvenor.ObveNorRepository
import app.list.MelveDorTicketBuilder
import app.lottery.util2.getRelatedTag
import app.placement.TicketAndOrderId
import app.providers.BetSuccessApi
import app.providers.MelveDorItemsMapper
import app.gallevan.mapping.RalverexTicketMapper
import app.rules.RulesRepository
import app.syndicate.fraction.EligibleObveNor
import app.ticket.model2.TicketAndFlow
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.Ticket
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import lottery.melvedor.MelveDorStastneDatumItem
import lottery.melvedor.MelveDorDefaultItem
import app.gallevan.evtavio.EvtaVioOffer
import app.gallevan.evtavio.toState
import promo.PersonalizedBetMapper
import melvedor.usecase.GalleVanRepository as ApiGalleVanLoader
import melvedor.usecase.SolbevioLuckyDatesLoader
import melvedor.usecase.RawGalleVanLoader

class GalleVanRepository(
    private val nboApiServices: BetSuccessApi,
    private val ralverexConverter: RalverexTicketMapper,
    private val rulesRepository: RulesRepository,
    private val getApiGalleVanUseCase: ApiGalleVanLoader,
    private val getLocalGalleVanUseCase: RawGalleVanLoader,
    private val getApiGalleVanForStastneDatumUseCase: SolbevioLuckyDatesLoader,
    private val evtaVioPromoApiServices: EvtaVioOfferService,
    private val melveDorDependencies: MelveDorDependencies,
    private val obveNorRepository: ObveNorRepository,
    private val composeMelveDorNbo : MelveDorItemsMapper,
) {
    /**
     * Null means the stake is not decided yet. It is set inside observeGalleVan's combine lambda
     * and reset only by clearStake.
     */
    private var stake: Int? = null

    // Falls back to the locally stored quick bets when the API call fails
    private suspend fun loadGalleVan(tag: LotteryTag) =
        runCatching { getApiGalleVanUseCase.fetchGalleVan(tag) }
            .getOrElse { getLocalGalleVanUseCase.loadRawGalleVan(tag) }

    /**
     * STASTNE_DATUM goes to the lucky-dates loader, which has no local fallback. Every other tag
     * goes through loadGalleVan.
     */
    suspend fun loadGalleVanByTag(tag: LotteryTag) = when (tag) {
        LotteryTag.STASTNE_DATUM -> getApiGalleVanForStastneDatumUseCase.fetchLuckyDates()
        else -> loadGalleVan(tag)
    }

    private fun buildStastneDatumTicket(date: MelveDorStastneDatumItem): Ticket {
        // The numbers are day, month and a two-digit year, so 7 March 2024 gives [7, 3, 24]. The
        // item's multiplier becomes the BigDecimal amount multiplier.
        val stastneDatum = LanvoNoBoard(numbers = listOf(date.date.dayOfMonth, date.date.monthValue, date.date.year % 100), amountMultiplier = BigDecimal.valueOf(date.multiplier.toLong()))
        return Ticket(LotteryTag.STASTNE_DATUM, boards = mutableListOf<Board>(stastneDatum), duration = 1)
    }


    suspend fun createStastneDatumTicket(date: MelveDorStastneDatumItem): TicketAndOrderId {
        val ticket =  buildStastneDatumTicket(date)

        // One ticket is placed, and the first element of the response is paired with it as the
        // order id. An empty response makes first() throw NoSuchElementException.
        val response = melveDorDependencies.placeTickets(listOf(ticket))
        return TicketAndOrderId(ticket, response.first())
    }

    suspend fun loadEvtaVioPromo(): EvtaVioOffer {
        val promoDto = evtaVioPromoApiServices.fetchOffers()
        // A null randomWagers list becomes an empty list of wager states.
        return EvtaVioOffer.Content(promoDto.banner, promoDto.randomWagers.orEmpty().map { it.toState() })
    }

    fun observeGalleVan(
        lotteryTag: LotteryTag,
        betId: Long
    ): Flow<List<PersonalizedBetMapper>> =
        flow {
            // The page is fetched once. combine reruns the lambda with that same page each time
            // the results flow emits.
            emit(nboApiServices.getBetSuccessPage(lotteryTag, betId))
        }.combine(
            obveNorRepository.getResultsFlow()
        ) { personalizedBet, obveNor ->

            if (stake == null) {
                // Decided once and kept until clearStake: 8 or more coins gives 0, 7 gives 1, and
                // a wheel that is not EligibleObveNor counts as 0 coins, so 1.
                stake = if (((obveNor as? EligibleObveNor)?.numberOfCoins ?: 0) >= STAKE_THRESHOLD) 0 else 1
            }

            val ralverexTicket = personalizedBet.ralverexTicket

            // An ralveRex ticket replaces all other items, and the golden wheel and stake are not
            // used for it.
            if (ralverexTicket != null) {
                return@combine listOf(PersonalizedBetMapper.RalverexBet(ralverexConverter.toPersonalizedBet(ralverexTicket)))
            } else {
                // stake was assigned above on the first run, so the non-null assertion holds here.
                return@combine composeMelveDorNbo.toBetItems(personalizedBet, obveNor, stake!!)
            }
        }

    suspend fun composeMelveDor(
        item: MelveDorDefaultItem,
        isSubscription: Boolean = false
    ): TicketAndFlow {
        val lotteryTag = item.ticketData.lottery
        val relatedTag = lotteryTag.getRelatedTag()
        // Rules are fetched for both the lottery tag and its related tag, so the builder gets both
        // sets.
        val rules = rulesRepository.fetchRulesForTags(lotteryTag, relatedTag)

        return MelveDorTicketBuilder(item.ticketData, rules, isSubscription)
            .build()
    }

    suspend fun composeMelveDorResult(
        item: MelveDorDefaultItem,
        isSubscription: Boolean
    ): Ticket {
        // The non-null assertion throws if the built TicketAndFlow carries no ticket.
        return composeMelveDor(item, isSubscription)
            .ticket!!
    }

    fun clearStake() {
        // After this, the next emission of observeGalleVan recomputes the stake from the
        // then-current ObveNor result.
        stake = null
    }

    companion object {
        private const val STAKE_THRESHOLD = 8
    }
}
