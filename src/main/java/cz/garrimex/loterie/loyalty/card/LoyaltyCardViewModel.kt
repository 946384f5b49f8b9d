package cz.garrimex.loterie.loyalty.card

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import cz.garrimex.loterie.loyalty.LoyaltyCardRepository
import cz.garrimex.loterie.retailtransition.RetailTransitionCase
import kotlinx.coroutines.launch
import loyalty.R

/**
 * The loyalty card screen: the stored card as a barcode, or, when the screen is opened to add a card
 * (shouldAddCard), the card found at the server waiting for the player's confirmation. With no card the empty state
 * opens; the action deletes the shown card, after the player confirms it.
 */
class LoyaltyCardViewModel(
    private val repository: LoyaltyCardRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val args = LoyaltyCardArgs.fromSavedStateHandle(savedStateHandle)

    private val _barcode = MutableLiveData<String>()
    val barcode: LiveData<String> = _barcode

    private val _isConfirmVisible = MutableLiveData(false)
    val isConfirmVisible: LiveData<Boolean> = _isConfirmVisible

    /** Whether the barcode is drawn (the card's number shows while it is being drawn). */
    val isBarcodeRendered = MutableLiveData(false)

    /** The message (a string resource) of a failed confirmation. */
    val errors = MutableLiveData<Event<Int>>()
    val retailTransition = MutableLiveData<Event<RetailTransitionCase>>()
    val openInfo = MutableLiveData<Event<Unit>>()
    val openHelp = MutableLiveData<Event<Unit>>()
    val openSettings = MutableLiveData<Event<Unit>>()
    val shareCard = MutableLiveData<Event<Unit>>()
    val openWebsite = MutableLiveData<Event<Unit>>()
    val copyText = MutableLiveData<Event<String>>()
    val openSupport = MutableLiveData<Event<Unit>>()
    val confirmDelete = MutableLiveData<Event<Unit>>()

    /** The empty state, and whether a card was just deleted. */
    val openEmptyState = MutableLiveData<Event<Boolean>>()

    init {
        val pending = repository.pendingCard.takeIf { args.shouldAddCard }
        if (pending != null) {
            _barcode.value = pending.number
            _isConfirmVisible.value = true
        } else {
            viewModelScope.launch {
                repository.card()?.let { _barcode.value = it } ?: run { openEmptyState.value = Event(false) }
            }
        }
    }

    fun onBarcodeRendered() {
        isBarcodeRendered.value = true
    }

    fun onActionClick() {
        if (_isConfirmVisible.value != true) {
            confirmDelete.value = Event(Unit)
            return
        }
        viewModelScope.launch {
            runCatching { repository.confirm() }
                .onSuccess {
                    _barcode.value = it
                    _isConfirmVisible.value = false
                }
                .onFailure { errors.value = Event(R.string.loyalty_error_message) }
        }
    }

    fun onConfirmDelete() {
        viewModelScope.launch {
            repository.delete()
            openEmptyState.value = Event(true)
        }
    }
}
