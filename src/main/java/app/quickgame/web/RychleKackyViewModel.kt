/*
 * Turns screen actions into one-shot Event values on LiveData fields for the UI to observe, and
 * hands general integration calls to the chat interactor. Actions that need the user first refresh
 * it through withLoading and act only once that coroutine resumes. Submitting combines the current
 * stakeAndDuration with the user's player id and token into a game URL, emits it on drawEvent, and
 * moves ticketHolder to content.
 */
package app.quickgame.web

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callback2.Provider
import app.common.event.Event
import app.integration.interactor.ChatInteractorImpl
import app.integration.interactor.GeneralIntegrationInteractor
import app.integration.model.UserEntity
import app.locale.CzechLocaleZone
import app.state.ContentState
import app.state.LifecycleScreen
import app.state.LoadingState
import app.state.ScreenStateViewModel
import app.user.data.TicketRepository
import cz.garrimex.loterie.rychlekacky.model.StakeAndDuration
import kotlinx.coroutines.launch

class RychleKackyViewModel(
    private val userDao: TicketRepository,
    private val generalIntegrationInteractorImpl: ChatInteractorImpl,
    private val rychleKackyLinkBuilder: GameUrlBuilder,
    private val rychleKackyDependency: Provider,
) : ViewModel(),
    RychleKackyInteractor,
    GeneralIntegrationInteractor by generalIntegrationInteractorImpl,
    LifecycleScreen {

    override val closeEvent = MutableLiveData<Event<Unit>>()
    val refreshEvent = MutableLiveData<Event<Unit>>()
    val purchaseEvent = MutableLiveData<Event<String>>()
    val resultEvent = MutableLiveData<Event<Long>>()
    val drawEvent = MutableLiveData<Event<String>>()
    val errorEvent = MutableLiveData<Event<Unit>>()
    val syndicateEvent = MutableLiveData<Event<Unit>>()
    /**
     * Starts in LoadingState, and within this class only onSubmit moves it to ContentState.
     */
    val ticketHolder = ScreenStateViewModel(LoadingState)
    override val errorState = ticketHolder.error
    override val errorVisible = ticketHolder.isError
    /**
     * Passed to buildUrl unchanged, even when null, so it has to be set before onSubmit to be
     * included; clearStakeAndDuration resets it.
     */
    var stakeAndDuration: StakeAndDuration? = null
    override val urlEvent: MutableLiveData<Event<String>> = MutableLiveData()

    override fun loadDrawTime() {
        viewModelScope.launch {
            val user = userDao.refreshTickets()
            // With no user or no last login date the coroutine ends without emitting; otherwise
            // the date is read as local time in CzechLocaleZone.zone and emitted as epoch
            // milliseconds.
            val lastSyncTime = user?.lastLoginDate ?: return@launch
            resultEvent.value =
                Event(lastSyncTime.atZone(CzechLocaleZone.zone).toInstant().toEpochMilli())
        }
    }

    fun onSubmit() = withLoading { user ->
        viewModelScope.launch {
            val stake = stakeAndDuration
            val token1 = user?.playerId
            val token2 = user?.token
            val qUrl = rychleKackyLinkBuilder.buildUrl(stake, token1, token2)
            drawEvent.value = Event(qUrl)
            ticketHolder.setState(ContentState)
        }
    }

    /**
     * Retrying repeats the whole submit, including a fresh user refresh.
     */
    override fun onRetry() = onSubmit()

    /**
     * Only a missing user emits something, an errorEvent; with a user present nothing is posted.
     */
    override fun onPurchase() = withLoading { user ->
        if (user == null) errorEvent.value = Event(Unit)
    }

    override fun loadPurchaseAmount() {
        viewModelScope.launch {
            val amount = rychleKackyDependency.get()
            purchaseEvent.value = Event(amount.toPlainString())
        }
    }

    /**
     * postValue can be called from any thread, but several posts made before the main thread
     * handles them collapse into the last one.
     */
    override fun onRefresh() {
        refreshEvent.postValue(Event(Unit))
    }

    override fun close() {
        closeEvent.postValue(Event(Unit))
    }

    fun requestSyndicate() = syndicateEvent.postValue(Event(Unit))

    override fun openUrl(url: String) {
        urlEvent.postValue(Event(url))
    }

    fun clearStakeAndDuration() {
        stakeAndDuration = null
    }

    // Loads the current user (null when nobody is logged in) and hands it to onUser.
    private fun withLoading(onUser: (UserEntity?) -> Unit) {
        // Runs on viewModelScope, so onUser is skipped if the ViewModel is cleared before
        // refreshTickets returns.
        viewModelScope.launch {
            onUser(userDao.refreshTickets())
        }
    }
}
