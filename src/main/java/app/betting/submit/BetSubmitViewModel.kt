/*
 * Routes a failed bet submission to one of seven LiveData streams, each value wrapped in an Event.
 * handleBetFailure first refreshes the rules from the server and then picks a stream by exception
 * type. An IgtException is split further by its general error code in handleGameError. The six
 * overridden streams form the StateSource that BetErrorHandler observes, while prizeTooHighEvents
 * carries a BetErrorType instead.
 */
package app.betting.submit

import androidx.lifecycle.MutableLiveData
import app.betting.error.BetPayableException
import app.betting.error.ClosedStateException
import app.betting.error.IgtException
import app.betting.error.toGeneralError
import app.bridge.ValueProvider
import app.common.event.Event
import app.rules.RulesRepository
import cz.garrimex.loterie.bettingapi.betting.BetErrorType
import cz.garrimex.loterie.bettingapi.errorhandling.GeneralIgtError

class BetSubmitViewModel(
    private val userLogoutHandler: ValueProvider<*>,
    private val rulesRepository: RulesRepository,
) : StateSource {
    override val notifications = MutableLiveData<Event<Unit>>()
    override val sessionState = MutableLiveData<Event<Throwable>>()
    override val settings = MutableLiveData<Event<Unit>>()
    override val cart = MutableLiveData<Event<Unit>>()
    override val orders = MutableLiveData<Event<Unit>>()
    override val profile = MutableLiveData<Event<Unit>>()
    val prizeTooHighEvents = MutableLiveData<Event<BetErrorType>>()

    /**
     * postValue allows posting from a background thread. If several values are posted before the
     * main thread delivers them, observers receive only the last one.
     */
    private fun postError(it: Throwable) {
        sessionState.postValue(Event(it))
    }

    private suspend fun handleGameError(it: IgtException) {
        when (it.toGeneralError()) {
            GeneralIgtError.MIDNIGHT_GAME_BREAK -> profile.postValue(Event(Unit))
            GeneralIgtError.INSUFFICIENT_FUNDS -> orders.postValue(Event(Unit))
            GeneralIgtError.PRIZE_TOO_HIGH ->
                prizeTooHighEvents.postValue(Event(BetErrorType.PRIZE_TOO_HIGH))

            // The logout handler is called first, and then notifications fires, which
            // BetErrorHandler shows as the logout message.
            GeneralIgtError.SSO_ERROR -> {
                userLogoutHandler.provide()
                notifications.postValue(Event(Unit))
            }

            GeneralIgtError.AML_CDD -> settings.postValue(Event(Unit))
            else -> postError(it)
        }
    }

    private suspend fun refreshRules() {
        rulesRepository.updateRulesFromServer()
    }

    suspend fun handleBetFailure(error: Throwable) {
        // Rules are refreshed for every failure type before any event is posted, so if
        // updateRulesFromServer throws, no event reaches observers.
        refreshRules()
        when (error) {
            is BetPayableException -> cart.postValue(Event(Unit))
            is ClosedStateException -> orders.postValue(Event(Unit))
            is IgtException -> handleGameError(error)
            else -> postError(error)
        }
    }
}
