/*
 * Sits between a chat screen and ChatRepository plus ChatCache. Sends go to the repository, while
 * the draft text and the panel visibility live in the cache. observeState merges the repository
 * streams with the cached draft into one ChatState.
 */
package app.chat

import cache.ChatCache
import cz.garrimex.chatapi.model.enums.ButtonType
import app.chat.model.MessageType
import app.chat.model.PanelVisibility
import app.chat2.ButtonItem
import domain.ChatUser
import app.chat2.ChatState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class ChatPresenter(
    private val chatRepository: ChatRepository,
    private val cache: ChatCache,
) {
    suspend fun sendMessage(message: ChatUser) = chatRepository.postMessage(message)
    suspend fun sendAttachment(attachment: ChatUser) = chatRepository.sendFirstMessage(attachment)
    val cachedChatId: String?
        get() = cache.chatId()

    suspend fun notifyLogin(playerId: String) { chatRepository.sendChatEvent("Uživatel s playerID: $playerId se přihlásil", MessageType.SILENT_MESSAGE) }

    suspend fun notifyLogout() { chatRepository.sendChatEvent("Uživatel se odhlásil", MessageType.SILENT_MESSAGE) }

    /**
     * combine waits until all four sources have emitted once, then rebuilds ChatState whenever any
     * of them changes. The argument order must match the ChatState constructor.
     */
    fun observeState(): Flow<ChatState> =
        combine(
            chatRepository.observeChatItems(),
            cache.draft(),
            chatRepository.observeMessages(),
            chatRepository.observeChatStatus(),
            ::ChatState,
        )

     /**
      * close, observeMessages and observeFormattedItems only write the panel visibility, setting
      * it to closed, minimized and visible in turn.
      */
     fun close() {
        cache.visibility().value = PanelVisibility.CLOSED
    }

     fun observeMessages() {
        cache.visibility().value = PanelVisibility.MINIMIZED
    }

     fun observeFormattedItems() {
        cache.visibility().value = PanelVisibility.VISIBLE
    }

    /**
     * Only MESSAGE buttons with non-null text send anything; other button types are ignored.
     */
    suspend fun handleMessageAction(
        message: ChatUser,
        button: ButtonItem,
    ) {
        if (button.type == ButtonType.MESSAGE) {
            button.text?.let { chatRepository.sendMessageGuarded(message, it) }
        }
    }

     fun setDraft(message: String) {
        cache.draft().value = message
    }

    /**
     * A blank draft such as "  " is neither sent nor cleared. The draft is emptied only after the
     * send returns, so a failing send leaves the text in place.
     */
    suspend fun sendDraft(message: ChatUser) {
        val text = cache.draft().value
        if (text.isBlank()) return
        chatRepository.sendMessageGuarded(message,text)
        cache.draft().value = ""
    }

    suspend fun clearHistory() { chatRepository.collectEvents() }
}
