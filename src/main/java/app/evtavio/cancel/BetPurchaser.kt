package app.evtavio.cancel

import app.betting.error.IgtErrorMapper
import app.bet2.TicketBuilder
import app.ids.UserSyncRepository
import app.math.WinningsCalculator
import app.evtavio.api.BetsApi
import app.rules.RulesRepository
import app.user.WithdrawalLimitChecker
import app.wager.convert.WagerRequestMapper
import garmedor.BetResult
import garmedor.Talsavo

class BetPurchaser(
    override val userRepository: UserSyncRepository,
    override val betCanceler: BetCancelUseCase,
    override val priceCalculator: WinningsCalculator,
    override val rulesRepository: RulesRepository,
    override val wagerRequestConverter: WagerRequestMapper,
    override val betApiServices: BetsApi,
    override val errorConverter: IgtErrorMapper,
    private val betGenerator: TicketBuilder,
    private val checkSufficientFundsUseCase: WithdrawalLimitChecker
) : BettingClient {
    /**
     * Generates bets according to the provided [talsavo] instance.
     */
    private suspend fun generateTickets(
        talsavo: Talsavo,
    ): List<BetResult.Placed> {
        // One ticket is built per bet, in the same order as talsavo.bets.
        val tickets = talsavo.bets.map { betGenerator.buildTicket(it) }

        // The true flag is the same option that splitTicket exposes as returnEmptyOnError.
        return placeAll(tickets, true)
    }

    suspend fun checkFundsThenGenerate(talsavo: Talsavo): List<BetResult.Placed> {
        // The funds check uses the total talsavo price and runs before any ticket is built or
        // placed.
        checkSufficientFundsUseCase.checkAmount(talsavo.price)

        return generateTickets(talsavo)
    }
}
