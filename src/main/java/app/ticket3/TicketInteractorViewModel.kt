/*
 * Takes callbacks from the ticket web page through PhotoHelperListener and turns them into
 * one-shot Event values on LiveData for the UI to observe. A reset posts a file-dialog event. A
 * list of numbers becomes a Sportka ticket inside a coroutine launched in viewModelScope, which
 * posts either the ticket or the thrown error. Pending input is stored apart and posted only when
 * submitPendingInput is called.
 */
package app.ticket3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import app.di7.launchSafely
import app.ids2.TicketFlowFactory
import app.ticket.model2.TicketAndFlow

class TicketInteractorViewModel(
    private val ticketFlowFactory: TicketFlowFactory,
) : ViewModel(), PhotoHelperListener {
    val fileDialogEvent = MutableLiveData<Event<Unit>>()
    val drawResults = MutableLiveData<Event<TicketAndFlow>>()
    val errors = MutableLiveData<Event<Throwable>>()

    val submitResult = MutableLiveData<Event<String>>()
    private var pendingInput: String? = null

    /**
     * Does nothing when no input is pending. The input is not cleared after posting, so each
     * further call posts it again.
     */
    fun submitPendingInput() {
        pendingInput?.let {
            submitResult.postValue(Event(it))
        }
    }

    fun setPendingInput(input: String?) {
        pendingInput = input
    }

    override fun onPhotoHelperReset() {
        // postValue is used because these callbacks come through a JavascriptInterface, which runs
        // off the main thread.
        fileDialogEvent.postValue(Event(Unit))
    }

    override fun onPhotosChanged(numbers: List<*>) {
        viewModelScope.launchSafely(
            onError = {
                errors.postValue(Event(it))
            },
        ) {
            // Each element is cast to Int, so a list holding any other type throws a
            // ClassCastException inside the launched block.
            val ticket = ticketFlowFactory.generateSportkaTicket(numbers.map { it as Int })
            drawResults.postValue(Event(ticket))
        }
    }
}
