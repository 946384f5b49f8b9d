package cz.garrimex.loterie.terminalbet.loyalty

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import cz.garrimex.loterie.loyalty.LoyaltyCardRepository
import dao.LoyaltyCardEntity
import kotlinx.coroutines.launch

/**
 * The loyalty card shown at a retail terminal: the card stored on the device, as a barcode the terminal reads; with
 * no card stored the sheet closes.
 */
class LoyaltyCardTerminalViewModel(private val repository: LoyaltyCardRepository) : ViewModel() {

    private val _cardNumber = MutableLiveData<LoyaltyCardEntity?>()
    val cardNumber: LiveData<LoyaltyCardEntity?> = _cardNumber

    val navigateBack = MutableLiveData<Event<Unit>>()

    /** Whether the barcode is drawn for the current view. */
    val isBarcodeDrawn = MutableLiveData(false)

    fun onViewCreated() {
        isBarcodeDrawn.value = false
    }

    /** The stored card, once the view observes. */
    fun onViewReady() {
        viewModelScope.launch {
            val card = repository.storedCard()
            if (card == null) navigateBack.value = Event(Unit) else _cardNumber.value = card
        }
    }

    fun onBarcodeDrawn() {
        isBarcodeDrawn.value = true
    }

    fun onViewDestroyed() {
        isBarcodeDrawn.value = false
    }
}
