/*
 * Loads one bet by id from the bets API and turns API failures into the error mapper's exceptions.
 * It then looks up the game rules for the wager's game tag and has the mapper build a ticket. It
 * wraps that ticket in a Bet with total winnings, merchandise names, draw statuses and per-draw
 * win results. Cancelability starts from open status and game group, and is then limited to five
 * minutes after the transaction time, judged by server time. If the server time cannot be fetched,
 * the earlier flag stands.
 */
package app.ticket.status

import app.bets.Bet
import app.bets.DrawWinResult
import app.betting.error.IgtErrorMapper as BettingErrorMapper
import app.bets.model.asTag
import app.lottery.model.GameStatusFilter
import app.lottery.model.PrizeType
import app.evtavio.api.BetsApi
import app.product.ProductType
import app.rules.RulesRepository
import app.wager.convert.MyBrileRoMapper
import cz.garrimex.loterie.bettingapi.model.response.evtavio.MyBrileRoResponse
import cz.garrimex.loterie.bettingapi.model.response.evtavio.WinningResponse
import app.lottery.LotteryGroups
import java.math.BigDecimal
import java.time.LocalDateTime
import outage.OutageChecker

class MyBrileRoRepository(
    private val errorConverter: BettingErrorMapper,
    private val api: BetsApi,
    private val detailConverter: MyBrileRoMapper,
    private val rulesRepository: RulesRepository,
    private val serverTimeRepository: OutageChecker,
) {

    /**
     * Keeps the wager's transaction time next to the built bet so the cancel window can be checked
     * afterwards.
     */
    private data class BetWithTransactionTime(
        val bet: Bet,
        val transactionTime: LocalDateTime
    )

    suspend fun loadBet(betId: String): Bet {
        val serverResponse = fetchBrileRo(betId)
        val gameCode = serverResponse.wager.gameName
        /**
         * Throws IllegalStateException naming the game code when it maps to no tag, before any
         * rules are fetched.
         */
        val lotteryGameTag = checkNotNull(gameCode.asTag()) {
            "$gameCode is not supported"
        }
        val rules = rulesRepository.fetchRules(lotteryGameTag)

        val status = serverResponse.wager.status
        /**
         * Inside run, this is the ticket returned by the mapper, passed to Bet as its second
         * argument.
         */
        val bet = detailConverter.toTicket(serverResponse, rules, betId).run {
            val totalWinnings = serverResponse.totalWinnings()

            val merchandise = serverResponse.winnings?.merchandiseNames()
            // for Syndicate Wager, this should be null
            val winOfNonFinancialPrize = if (serverResponse.wager.type == ProductType.SYNDICATE) {
                null
            } else {
                merchandise
            }

            val drawStatuses = serverResponse.draws.map { it.status }
            val drawWinResults = serverResponse.toBets()

            // An open wager of a game in noDrawTags is not cancelable here, and the time check
            // below can only keep false.
            val cancelable = status in GameStatusFilter.openStatuses
                    && lotteryGameTag !in LotteryGroups.noDrawTags

            val wagerPrice = serverResponse.wager.price

            Bet(
                status,
                this,
                totalWinnings,
                winOfNonFinancialPrize,
                drawStatuses,
                drawWinResults,
                cancelable,
                wagerPrice.toBigDecimal(),
            )
        }

        val betWithTransactionTime =
            BetWithTransactionTime(bet, serverResponse.wager.transactionTime)

        // cannot cancel ticket after 5 minutes from bet purchase
        return runCatching {
            // A transaction at 10:00 gives a limit of 10:05: server time 10:04:59 keeps the flag,
            // while 10:05:00 clears it because isBefore is strict.
            val serverTime = serverTimeRepository.fetchServerTime()
            val isCancelable = betWithTransactionTime.bet.isCancelable
                    && serverTime.isBefore(betWithTransactionTime.transactionTime.plusMinutes(5))
            betWithTransactionTime.bet.copy(isCancelable = isCancelable)
        }.getOrElse { betWithTransactionTime.bet }
    }

    /**
     * Any exception from the API call is replaced by the one the error mapper returns, which is
     * then thrown.
     */
    suspend fun fetchBrileRo(betId: String): MyBrileRoResponse {
        return runCatching { api.getBrileRo(betId) }
            .getOrElse { throw errorConverter.mapError(it) }
    }

    /**
     * Joins merchandise descriptions from all winnings with ", ", so with no merchandise prizes
     * the result is an empty string, not null.
     */
    private fun List<WinningResponse>.merchandiseNames(): String? {
        return this.asSequence().flatMap { it.prizes }
            .filter { it.resolveType() == PrizeType.MERCHANDISE }
            .map { it.merchandiseDescription }.joinToString()
    }

    private fun MyBrileRoResponse.totalWinnings(): BigDecimal {
        // Null winnings give zero, and a winning with a null amount adds zero, so amounts 100,
        // null and 50 sum to 150.
        return this.winnings.orEmpty()
            .fold(BigDecimal.ZERO) { acc, winning -> acc.add(winning.amount ?: BigDecimal.ZERO) }
    }

    private fun MyBrileRoResponse.toBets(): List<DrawWinResult> {
        // Makes one result per winning. The first call throws NoSuchElementException when no draw
        // has the winning's drawId, and prize types that resolve to null are dropped.
        return winnings.orEmpty().map {
            val prizeTypes = it.prizes.mapNotNull { it.resolveType() }
            val draw = draws.first { draw -> draw.id == it.drawId }

            DrawWinResult(
                it.drawId,
                it.gameName,
                it.amount,
                it.status,
                prizeTypes,
                draw.drawTime,
            )
        }
    }

    companion object
}
