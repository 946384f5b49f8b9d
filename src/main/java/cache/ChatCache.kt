package cache

import app.chat.model.ChatStatus
import app.chat.model.PanelVisibility
import app.chat2.ChatItem
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The chat's state for the whole process: the open session, its rows and status, the typed draft
 * and whether a message is being sent, so that the conversation survives closing the screen.
 */
object ChatCache {
    private var session: CachedSession? = null
    private var chatHash: String? = null
    private val items = MutableStateFlow<List<ChatItem>>(emptyList())
    private val status = MutableStateFlow<ChatStatus?>(null)
    private val inputEnabled = MutableStateFlow(true)
    private val sending = MutableStateFlow(false)
    private val draft = MutableStateFlow("")
    private val visibility = MutableStateFlow(PanelVisibility.CLOSED)

    fun cachedSession(): CachedSession? = session

    fun setSession(session: CachedSession) {
        this.session = session
    }

    fun chatId(): String? = chatHash

    fun setChatHash(chatHash: String?) {
        this.chatHash = chatHash
    }

    fun itemsFlow() = items

    fun setItems(items: List<ChatItem>) {
        this.items.value = items
    }

    fun statusFlow() = status

    fun inputEnabledFlow() = inputEnabled

    fun sendingFlow() = sending

    fun draft() = draft

    fun visibility() = visibility
}
