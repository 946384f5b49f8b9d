package verification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bravovel.WidgetBrowserPayload
import app.bravovel.WidgetLinkBuilder
import app.common.event.Event
import app.preferences.LoggedUser
import app.preferences.UserRepository
import cz.garrimex.hostpage.widget.Widget
import cz.garrimex.loterie.core.website.UrlWithHeaders
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The identity verification screen: its verify button leads the logged-in player to the operator's verification
 * widget page (with the player's session); a player who is not logged in gets a message instead.
 */
class IdentityVerificationViewModel(
    private val userRepository: UserRepository,
    private val widgetLinkBuilder: WidgetLinkBuilder,
    private val notLoggedInMessage: String,
) : ViewModel() {
    private val verificationUrl = MutableLiveData<Event<UrlWithHeaders>>()
    private val message = MutableLiveData<Event<String>>()

    fun verificationUrlEvent(): LiveData<Event<UrlWithHeaders>> = verificationUrl

    fun messageEvent(): LiveData<Event<String>> = message

    fun onVerifyClick() {
        viewModelScope.launch {
            val user = userRepository.observeState().first() as? LoggedUser
            if (user == null) {
                message.value = Event(notLoggedInMessage)
                return@launch
            }
            val uri = widgetLinkBuilder.buildDepositUri(WidgetBrowserPayload(Widget.IDENTITY_VERIFICATION, user.playerId, user.token))
            verificationUrl.value = Event(UrlWithHeaders(uri.toString()))
        }
    }
}
