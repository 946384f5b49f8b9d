package app.consent2

import androidx.lifecycle.MutableLiveData
import app.common.event.Event
import kotlinx.coroutines.CoroutineScope
import ticketui.position.EventAction

/**
 * The consent actions that ConsentViewModel performs for the screen that owns it (ConsentsViewModel), with the
 * events it posts; setScope hands it the owner's scope before any other call.
 */
interface ConsentState {
    val consentsState: MutableLiveData<Event<Any>>
    val consentsData: MutableLiveData<Event<Any>>
    val saveResult: MutableLiveData<Event<Any>>
    val lifecycleOwner: MutableLiveData<Boolean>
    val errorState: MutableLiveData<Any>
    val successState: MutableLiveData<Any>

    fun showProgress()

    fun loadConsents()

    fun setScope(scope: CoroutineScope)

    fun refreshConsents()

    fun hideProgress()

    fun trackConsentAction(id: String, action: EventAction, message: String)
}
