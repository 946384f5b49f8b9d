package app.evtavio.cancel

import app.betting.error.ExpiredStateException
import app.betting.error.IgtErrorMapper
import app.betting.error.UnexpectedRuntimeException
import app.ids.UserSyncRepository
import app.lottery.util2.getRelatedTag
import app.math.WinningsCalculator
import app.evtavio.api.BetsApi
import app.rules.RulesRepository
import app.wager.convert.WagerRequestMapper
import cz.garrimex.loterie.ticket.Ticket
import garmedor.BetLookup
import garmedor.BetResult

/**
 * Turns tickets into wagers, places them through the bets API, and cancels the bets already placed
 * when another ticket in the same batch fails.
 */
interface BettingClient {

    val wagerRequestConverter: WagerRequestMapper

    val priceCalculator: WinningsCalculator

    val betCanceler: BetCancelUseCase

    val errorConverter: IgtErrorMapper

    val rulesRepository: RulesRepository

    val betApiServices: BetsApi

    val userRepository: UserSyncRepository

    /**
     * Computes the payout and fetches rules for the ticket's lottery tag and its related tag, then
     * sends one wager in a single-element list and takes the id of the first response entry. Only
     * errors thrown inside the try pass through errorConverter.
     */
    private suspend fun placeAndConfirm(
        ticket: Ticket,
        updateCombinedBalance: Boolean
    ): BetResult {
        val winnings = priceCalculator.calculateTicketPayout(ticket)
        val lotteryTag = ticket.lotteryTag
        val relatedTag = ticket.lotteryTag.getRelatedTag()
        val gameRules = rulesRepository.fetchRulesForTags(lotteryTag, relatedTag)
        val wagerRequest = wagerRequestConverter.toWagerRequest(ticket, winnings, gameRules)

        return try {
            val response = betApiServices.placeBets(listOf(wagerRequest))
            // submitTicket passes false here, so within placeAll the balance is synced once after
            // the whole batch instead of once per ticket.
            if (updateCombinedBalance) {
                userRepository.syncBalance(true)
            }
            BetResult.Placed(response.first().id, ticket)
        } catch (throwable: Throwable) {
            BetResult.Failure(errorConverter.mapError(throwable))
        }
    }

    /**
     * Tickets are submitted one after another, and a failure does not stop the rest. The sync runs
     * before splitResults can throw. For example, with three tickets where the second fails, the
     * sync runs and then the first and third are cancelled.
     */
    suspend fun placeAll(
        tickets: List<Ticket>,
        isCombined: Boolean
    ): List<BetResult.Placed> = tickets
        .map { ticket -> submitTicket(ticket) }
        .also { if (isCombined) userRepository.syncBalance(true) }
        .let { results -> splitResults(results) }

    private suspend fun checkAndPlace(ticket: Ticket, updateCombinedBalance: Boolean): BetResult {
        // The verification is checked again for every ticket. An unverified player gets a Failure
        // that is handled like any other.
        return if (userRepository.isPlayerVerifiedNow()) {
            placeAndConfirm(ticket, updateCombinedBalance)
        } else {
            BetResult.Failure(UnexpectedRuntimeException())
        }
    }

    /**
     * Despite its name, this cancels the bet. Success maps to Found, and any throwable maps to
     * Failed.
     */
    private suspend fun fetchBet(placedBetId: String): BetLookup {
        return try {
            betCanceler.cancelBet(placedBetId)
            BetLookup.Found
        } catch (throwable: Throwable) {
            BetLookup.Failed(throwable)
        }
    }

    suspend fun lookupBets(placedBets: List<BetResult.Placed>): List<BetLookup> =
        placedBets.map { fetchBet(it.betId) }

    // Placed bets are rolled back when another ticket of the batch failed.
    suspend fun splitResults(results: List<BetResult>): List<BetResult.Placed> {
        // Only the first failure's throwable is reported. Later failures are dropped.
        val errorResult = results.filterIsInstance<BetResult.Failure>().firstOrNull()
        val placedResults = results.filterIsInstance<BetResult.Placed>()

        return when {
            errorResult == null -> placedResults
            // Nothing was placed, so there is nothing to cancel.
            placedResults.isEmpty() -> throw errorResult.throwable
            else -> throw resolveFailure(placedResults, errorResult.throwable)
        }
    }

    /**
     * Every placed bet goes to betCanceler. If all calls succeed, the original error is
     * rethrown; if any fails, ExpiredStateException replaces it. splitResults only calls this with
     * placed bets, so the empty branch is not reached from there.
     */
    suspend fun resolveFailure(results: List<BetResult.Placed>, throwable: Throwable): Throwable {
        val lookupResults = lookupBets(results)
        return when {
            lookupResults.isEmpty() -> throwable
            lookupResults.all { it is BetLookup.Found } -> throwable
            else -> ExpiredStateException()
        }
    }

    /**
     * Catches anything escaping checkAndPlace, such as payout or rules errors, without mapping it.
     */
    suspend fun submitTicket(ticket: Ticket): BetResult {
        return try {
            checkAndPlace(ticket, false)
        } catch (it: Throwable) {
            BetResult.Failure(it)
        }
    }

}
