package cz.garrimex.loterie.loyalty.scanning

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import app.common.event.contents
import cardupdate.CardUpdateCase
import cz.garrimex.loterie.loyalty.LoyaltyCardRepository
import kotlinx.coroutines.launch
import retrofit2.HttpException
import scanner.ScanErrorListener

/**
 * The loyalty card's scan: the card number read from the card's barcode is looked up at the loyalty server; a card it
 * knows opens the card screen to be confirmed, a number it does not know gives the incorrect-code message and a
 * failure of the lookup the contact-support message. A code seen but not read is an incorrect code too.
 */
class LoyaltyScanningViewModel(private val repository: LoyaltyCardRepository) : ViewModel(), ScanErrorListener {
    private val back = MutableLiveData<Event<Unit>>()
    private val cards = MutableLiveData<Event<Unit>>()
    private val incorrectCode = MutableLiveData<Event<Unit>>()
    private val contactSupport = MutableLiveData<Event<Unit>>()

    fun navigateBack(): LiveData<Unit> = back.contents()
    fun openCards(): LiveData<Unit> = cards.contents()
    fun incorrectCodeEvent(): LiveData<Unit> = incorrectCode.contents()
    fun contactSupportEvent(): LiveData<Unit> = contactSupport.contents()

    fun onCodeScanned(code: String) {
        viewModelScope.launch {
            runCatching { repository.check(code, CardUpdateCase.SCAN) }
                .onSuccess { cards.value = Event(Unit) }
                .onFailure {
                    if (it is HttpException && it.code() == 404) incorrectCode.value = Event(Unit)
                    else contactSupport.value = Event(Unit)
                }
        }
    }

    override fun onScanError(error: Throwable) {
        incorrectCode.value = Event(Unit)
    }
}
