package popup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di7.launchSafely
import cz.garrimex.loterie.messagepopup.db.MessagePopupDao
import cz.garrimex.loterie.messagepopup.db.MessagePopupEntity
import cz.garrimex.loterie.messagepopup.networking.MessagePopupApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The in-app message pop-up: the server's current message (MessagePopupApi), shown while it has shown fewer times
 * than its frequency allows; each showing is counted in the pop-up's database, and an answered pop-up (its button or
 * its close button) is not shown again.
 */
class MessagePopupViewModel internal constructor(
    private val api: MessagePopupApi,
    private val dao: MessagePopupDao,
) : ViewModel() {

    private val state = MutableStateFlow<MessagePopupState?>(null)

    /** Null until there is a message to show. */
    val popupState: StateFlow<MessagePopupState?> = state

    private var shown: MessagePopupEntity? = null

    init {
        viewModelScope.launchSafely { load() }
    }

    private suspend fun load() {
        val response = api.fetchMessagePopup().body() ?: return
        val popup = MessagePopupEntity(
            id = response.id,
            images = response.images.orEmpty().mapNotNull { it.url }.joinToString("\n"),
            frequency = response.frequency,
            onboardedBefore = response.onboardedBefore,
            displayCount = dao.get(response.id)?.displayCount ?: 0,
            text = response.cta?.text,
            deeplink = response.cta?.deeplink,
        )
        if (popup.displayCount >= popup.frequency) {
            dao.insert(popup)
            return
        }
        shown = popup.copy(displayCount = popup.displayCount + 1).also { dao.insert(it) }
        state.value = MessagePopupState(
            imageUrl = popup.images.lineSequence().firstOrNull { it.isNotEmpty() },
            actionText = popup.text,
            action = popup.deeplink,
        )
    }

    /** The dimmed background takes the tap, so that it does not reach the screen below; the pop-up stays. */
    fun onBackgroundClicked() = Unit

    fun onActionClicked() = answer()

    fun onCloseClicked() = answer()

    private fun answer() {
        val popup = shown ?: return
        viewModelScope.launchSafely { dao.insert(popup.copy(displayCount = popup.frequency)) }
    }
}

/** What the pop-up shows: its picture, its button's text and the link that the button opens (none: it closes). */
data class MessagePopupState(
    val imageUrl: String?,
    val actionText: String?,
    val action: String?,
)
