package cz.garrimex.loterie.scan.scanning

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import com.google.zxing.BarcodeFormat
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.Ticket
import dao.ScanDao
import kotlinx.coroutines.launch
import resources.R
import scanner.ScanErrorListener

/**
 * The scan screen's state: asks for the camera, and turns a code read from a ticket into the ticket to check. A retail
 * ticket's code carries its serial number, by which the win check finds the ticket and its game.
 */
class TicketScanningViewModel(private val scanDao: ScanDao) : ViewModel(), ScanErrorListener {

    /** Asked once the screen shows: scanning needs the camera. */
    val requestCameraPermission: LiveData<Unit> = MutableLiveData(Unit)
    val openTicket = MutableLiveData<Event<Ticket>>()
    val checkTicket = MutableLiveData<Event<Ticket>>()
    val scanError = MutableLiveData<Event<Throwable>>()
    val close = MutableLiveData<Event<Unit>>()
    val error = MutableLiveData<Event<Int>>()
    val fatalError = MutableLiveData<Event<Int>>()

    /**
     * The ticket is kept in the scanned tickets' history, then opened in the scanned ticket's sheet, which checks it; a
     * ticket that cannot be kept is not opened.
     */
    fun onBarcodeScanned(format: BarcodeFormat, text: String) {
        val serialNumber = text.trim()
        viewModelScope.launch {
            runCatching { scanDao.insertScannedTicket(serialNumber, System.currentTimeMillis()) }
                .onSuccess { id -> openTicket.value = Event(Ticket(LotteryTag.UNKNOWN, serialNumber = serialNumber, id = id)) }
                .onFailure { error.value = Event(R.string.scan_error) }
        }
    }

    fun onCloseClick() {
        close.value = Event(Unit)
    }

    override fun onScanError(error: Throwable) {
        scanError.value = Event(error)
    }
}
