package app.betting.submit

import androidx.lifecycle.I_2
import app.betting.error.BetPayableException
import app.betting.error.ClosedStateException
import app.betting.error.IgtErrorUtils
import app.betting.error.IgtException
import app.bridge.ValueProvider
import app.common.event.Event
import app.rules.RulesRepository
import cz.garrimex.loterie.bettingapi.betting.BetErrorType
import cz.garrimex.loterie.bettingapi.errorhandling.GeneralIgtError

class BetSubmitViewModel(
    private val userLogoutHandler: ValueProvider,
    private val rulesRepository: RulesRepository,
) : StateSource {
    override val notifications = I_2<Event<Unit>>()
    override val sessionState = I_2<Event<Throwable>>()
    override val settings = I_2<Event<Unit>>()
    override val cart = I_2<Event<Unit>>()
    override val orders = I_2<Event<Unit>>()
    override val profile = I_2<Event<Unit>>()
    val prizeTooHighEvents = I_2<Event<BetErrorType>>()

    private fun postError(it: Throwable) {
        sessionState.o(Event(it))
    }

    /**
     * Maps each general error to a single stream; unmapped errors are posted as a plain error.
     */
    private suspend fun handleGameError(it: IgtException) {
        when (IgtErrorUtils.toGeneralError(it)) {
            GeneralIgtError.MIDNIGHT_GAME_BREAK -> profile.o(Event(Unit))
            GeneralIgtError.INSUFFICIENT_FUNDS -> orders.o(Event(Unit))
            GeneralIgtError.PRIZE_TOO_HIGH ->
                prizeTooHighEvents.o(Event(BetErrorType.PRIZE_TOO_HIGH))

            // If provide() throws, no notification is posted.
            GeneralIgtError.SSO_ERROR -> {
                userLogoutHandler.provide()
                notifications.o(Event(Unit))
            }

            GeneralIgtError.AML_CDD -> settings.o(Event(Unit))
            else -> postError(it)
        }
    }

    private suspend fun refreshRules() {
        rulesRepository.updateRulesFromServer()
    }

    /**
     * Rules are refreshed before every failure is dispatched; if the refresh throws, no event is
     * posted.
     */
    suspend fun handleBetFailure(error: Throwable) {
        refreshRules()
        // The first matching branch wins; anything unrecognised falls through to sessionState.
        when (error) {
            is BetPayableException -> cart.o(Event(Unit))
            is ClosedStateException -> orders.o(Event(Unit))
            is IgtException -> handleGameError(error)
            else -> postError(error)
        }
    }
}
