/*
 * Holds the empty state's form and its outcomes. The screen writes the typed number into
 * cardNumber and reports validity through setFormValid, and onAddCardClick then checks the number
 * with the repository in viewModelScope. Each outcome is posted as an Event on its own private
 * stream, which the screen reads through the matching Events accessor.
 */
package cz.garrimex.loterie.loyalty.empty

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import app.common.event.contents
import cardupdate.CardUpdateCase
import cz.garrimex.loterie.loyalty.LoyaltyCardRepository
import cz.garrimex.loterie.retailtransition.RetailTransitionCase
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * The loyalty card's empty state: a card number typed in (ten digits) is looked up at the loyalty server; a card it
 * knows opens the card screen to be confirmed, one it does not know gives the info message, a failure the error.
 * The scan button opens the card's scan.
 */
class LoyaltyEmptyViewModel(private val repository: LoyaltyCardRepository) : ViewModel() {

    /** The number in the manual entry. */
    val cardNumber = MutableLiveData("")

    /**
     * Only setFormValid writes this value, so the form's own validation decides it and this class
     * never computes it.
     */
    private val _isFormValid = MutableLiveData(false)
    val isFormValid: LiveData<Boolean> = _isFormValid

    private var isIntentFromEmptyState = false

    private val scanCard = MutableLiveData<Event<Unit>>()
    private val retailTransition = MutableLiveData<Event<RetailTransitionCase>>()
    private val deepLink = MutableLiveData<Event<Unit>>()
    private val openUrl = MutableLiveData<Event<String>>()
    private val cardInfo = MutableLiveData<Event<Unit>>()
    private val addCard = MutableLiveData<Event<Unit>>()
    private val registration = MutableLiveData<Event<Unit>>()
    private val close = MutableLiveData<Event<Unit>>()
    private val infoMessage = MutableLiveData<Event<Unit>>()
    private val errorMessage = MutableLiveData<Event<Unit>>()

    fun setIntentFromEmptyState(fromEmptyState: Boolean) {
        isIntentFromEmptyState = fromEmptyState
    }

    fun setFormValid(valid: Boolean) {
        _isFormValid.value = valid
    }

    fun onAddCardClick() {
        val number = cardNumber.value.orEmpty()
        // A null or false validity stops the click before any lookup, so an untouched form sends
        // nothing.
        if (_isFormValid.value != true) return
        viewModelScope.launch {
            // The lookup runs in viewModelScope and is cancelled if the view model is cleared.
            // MANUAL marks the number as typed, where the scan passes SCAN.
            runCatching { repository.check(number, CardUpdateCase.MANUAL) }
                .onSuccess { addCard.value = Event(Unit) }
                .onFailure {
                    // A 404 means the server does not know the number, which shows the info
                    // message. Any other failure, HTTP or not, shows the error message; for
                    // example, a 500 response and a lost connection both end in errorMessage.
                    if (it is HttpException && it.code() == 404) infoMessage.value = Event(Unit)
                    else errorMessage.value = Event(Unit)
                }
        }
    }

    fun onScanCardClick() {
        scanCard.value = Event(Unit)
    }

    fun scanCardEvents(): LiveData<Unit> = scanCard.contents()
    fun retailTransitionEvents(): LiveData<RetailTransitionCase> = retailTransition.contents()
    fun deepLinkEvents(): LiveData<Unit> = deepLink.contents()
    fun openUrlEvents(): LiveData<String> = openUrl.contents()
    fun cardInfoEvents(): LiveData<Unit> = cardInfo.contents()
    fun addCardEvents(): LiveData<Unit> = addCard.contents()
    fun registrationEvents(): LiveData<Unit> = registration.contents()
    fun closeEvents(): LiveData<Unit> = close.contents()
    fun infoMessageEvents(): LiveData<Unit> = infoMessage.contents()
    fun errorMessageEvents(): LiveData<Unit> = errorMessage.contents()
}
