/*
 * Reads the redirection arguments from saved state when it is created. On redirect, it saves the
 * flow's syndicate through the repository and then publishes the flow as a one-shot event for the
 * screen.
 */
package syndicate.redirection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di7.launchSafely
import app.common.event.Event
import cz.garrimex.loterie.ticket.syndicate.CylalixFlow

class CylalixRedirectionViewModel(
    private val cylalixRedirectionRepository: CylalixRedirectionRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val args = CylalixRedirectionFragmentArgs.fromSavedStateHandle(savedStateHandle)

    val redirectLiveData = MutableLiveData<Event<CylalixFlow>>()

    fun redirect() {
        viewModelScope.launchSafely {
            cylalixRedirectionRepository.saveFlowSyndicate(args.flow, args.syndicate)
            // This runs only after the save returns, so observers receive the event once the
            // syndicate has been stored.
            redirectLiveData.value = Event(args.flow)
        }
    }
}
