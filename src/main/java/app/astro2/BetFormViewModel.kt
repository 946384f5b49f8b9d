/*
 * Holds the state of a date-based bet form. A lottery rule is loaded through the ticket submitter,
 * and a single mutable bet is shared by the date pickers and the stake and duration selectors.
 * Construction starts loading the rules. prefillDefaultBet must then seed the bet, because every
 * setter only copies an existing bet and does nothing while it is null. requestSubmit only emits
 * submitEvent; the actual submission happens in checkUserLoggedIn, which either sends the bet and
 * emits navigationEvent or emits loginRequiredEvent. Failures reset loading and are passed to the
 * BetSubmitViewModel handler, and most StateSource members forward straight to that handler.
 */
package app.astro2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.vallenex.DrawDateBetViewModel
import app.vallenex.MultiplierBetCalculator
import app.betting.submit.BetSubmitViewModel
import app.betting.submit.StateSource
import app.common.event.Event
import app.di7.FlowUtils.launchSafely
import app.ids.UserSyncRepository
import app.state.ContentState
import app.state.ErrorState
import app.state.LoadingState
import app.state.LifecycleScreen
import app.state.LiveDataProvider
import app.state.ScreenStateViewModel
import app.zodiac.YearMonthDay
import bet.submit.StastneDatumTicketSubmitter
import cz.garrimex.loterie.selbelor.stastnedatum.StakeAndDuration
import cz.garrimex.loterie.selbelor.stastnedatum.model.StastneDatumBet
import java.util.Calendar
import kotlinx.coroutines.flow.first
import lottery.rules.LotteryRule
import vallenex.WinningsCalculator

class BetFormViewModel(
    private val userRepository: UserSyncRepository,
    private val repository: StastneDatumTicketSubmitter,
    private val handler: BetSubmitViewModel
) : ViewModel(), LifecycleScreen, LiveDataProvider, StateSource {
    /**
     * Starts in LoadingState, and loadData moves it to ContentState or ErrorState.
     */
    val uiStateHolder = ScreenStateViewModel(LoadingState)
    val loginRequiredEvent = MutableLiveData<Event<Unit>>()
    val navigationEvent = MutableLiveData<Event<Unit>>()
    val errorMessage = MutableLiveData<Event<String>>()
    val confirmEvent = MutableLiveData<Event<StakeAndDuration>>()
    val submitEvent = MutableLiveData<Event<Unit>>()
    /**
     * This is also exposed as liveData. It is true only while submitBet or
     * fetchConfirmationMessage is waiting on the repository.
     */
    val loading = MutableLiveData<Boolean>(false)
    override val liveData get() = loading
    /**
     * The picker and selector objects below receive these same two LiveData instances, so any bet
     * written through the setters here reaches all of them.
     */
    private val data = MutableLiveData<LotteryRule>()
    private val bet: MutableLiveData<StastneDatumBet> = MutableLiveData<StastneDatumBet>()

    /**
     * Date selection ViewModels
     */
    val dayPicker = DrawDateBetViewModel(
        data, bet, 1
    )
    val monthPicker = DrawDateBetViewModel(
        data, bet, 2
    )
    val yearPicker = DrawDateBetViewModel(
        data, bet, 3
    )

    val stakeSelector = MultiplierBetCalculator(
        rule = data,
        bet = bet
    )
    val durationSelector = WinningsCalculator(
        rule = data,
        bet = bet
    )

    /**
     * Property initializers and init blocks run in declaration order, so uiStateHolder and data
     * already exist when loadData runs.
     */
    init {
        loadData()
    }
    fun requestSubmit() {
        submitEvent.value = Event(Unit)
    }

    suspend fun handleError(throwable: Throwable): Unit {
        handler.handleBetFailure(throwable)
    }

    fun setDay(newValue: Int) {
        // For example, setDay(14) replaces the bet with a copy whose day is 14. If no bet has been
        // set yet, the call is ignored.
        bet.value?.copy(day = newValue)?.let { bet.value = it }
    }
    fun setMonth(newValue: Int) {
        bet.value?.copy(month = newValue)?.let { bet.value = it }
    }
    fun setYear(newValue: Int) {
        bet.value?.copy(year = newValue)?.let { bet.value = it }
    }
    private fun buildCurrentDateBet(): StastneDatumBet {
        // rem(100) keeps only the last two digits of the year.
        val year = Calendar.getInstance().get(Calendar.YEAR).rem(100)
        // base month starts from 0 we need to increment by one
        val monthBase0 = Calendar.getInstance().get(Calendar.MONTH)
        // For example, the sixth month comes back from Calendar as 5 and is stored as 6.
        val monthBase1 = monthBase0.plus(1)
        val day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        return StastneDatumBet(year, monthBase1, day, 1, 1)
    }
    private fun loadData() = launchSafely(
        viewModelScope,
        onError = { uiStateHolder.postState(
            ErrorState(it)
        ) }
    ) {
        // LoadingState is posted again so that onRetry shows loading. Any exception thrown by
        // loadRules reaches onError, which posts ErrorState, so ContentState is posted only after
        // the rules arrive.
        uiStateHolder.postState(LoadingState)
        data.value = repository.loadRules()
        uiStateHolder.postState(ContentState)
    }
    private fun extractDuration(bet: StastneDatumBet): Int {
        return bet.duration
    }
    private fun submitBet(): Unit {
        // The bet is captured before launching, so edits made after the submission starts do not
        // change what is sent. With no bet, nothing is sent and no event fires.
        val activeBet = bet.value
        if (activeBet != null) {
            launchSafely(
                viewModelScope,
                onError = {
                    loading.postValue(false)
                    handleError(it)
                }
            ) {
                loading.postValue(true)
                repository.submitBet(bet = activeBet)
                loading.postValue(false)
                // This uses setValue, which LiveData allows only on the main thread, so it relies
                // on the launched block running there.
                navigationEvent.value = Event(Unit)
            }
        }
    }
    override fun onRetry() {
        loadData()
    }
    override val errorVisible get() = uiStateHolder.isError
    fun setStakeAndDuration(stakeAndDuration: StakeAndDuration) {
        // Both values are converted with toInt. If either one is null, or no bet exists yet, the
        // bet stays as it is. For example, stake 5 and duration 3 become multiplier 5 and duration
        // 3.
        stakeAndDuration.stake?.toInt().also { stake ->
            stakeAndDuration.duration?.toInt().also { duration ->
                if (stake != null && duration != null) {
                    bet.value?.copy(multiplier = stake, duration = duration)?.let { bet.value = it }
                }
            }
        }
    }
    override val sessionState get() = handler.sessionState
    override val profile get() = handler.profile
    override val settings get() = handler.settings
    override val cart get() = handler.cart
    override val orders get() = handler.orders
    val selectedDate: MutableLiveData<YearMonthDay> = MutableLiveData<YearMonthDay>()
    override val errorState get() = uiStateHolder.error
    /**
     * Recomputed on every change to bet, and it emits nothing until a bet exists.
     */
    val durationFlow = bet.map { extractDuration(it) }
    fun prefillDefaultBet(defaultBet: StastneDatumBet?) {
        // Only the first call seeds the bet, so a later call, for example after the view is
        // recreated, keeps the user's edits. The destructuring takes the first three components,
        // which buildCurrentDateBet passes as year, month and day.
        if (bet.value == null) {
            bet.value = defaultBet ?: buildCurrentDateBet()
            bet.value?.also { (year, month, day) ->
                selectedDate.value = YearMonthDay(year, month, day)
            }
        }
    }
    fun emitStakeAndDuration() {
        val bet = bet.value
        if (bet != null) {
            // The multiplier is sent as the stake.
            confirmEvent.value = Event(StakeAndDuration(bet.multiplier, bet.duration))
        }
    }
    override val notifications get() = handler.notifications
    fun checkUserLoggedIn() {
        launchSafely(viewModelScope) {
            // first() reads the current logged-in value once and stops collecting. No onError is
            // passed in this call.
            if (userRepository.observeLoggedIn().first()) {
                submitBet()
            } else {
                loginRequiredEvent.value = Event(Unit)
            }
        }
    }

    fun fetchConfirmationMessage() {
        launchSafely(
            viewModelScope,
            onError = {
                loading.postValue(false)
                handleError(it)
            }
        ) {
            loading.postValue(true)
            // The string returned by submitAndList is delivered through errorMessage. Loading is
            // toggled the same way as in submitBet, and on failure onError resets it.
            val response = repository.submitAndList()
            loading.postValue(false)
            errorMessage.value = Event(response)
        }
    }

}
