/*
 * Builds each ChatPresenter with a new ChatRepository made from the configuration and the header
 * supplier, while every presenter shares the same ChatCache.
 */
package app.chat

import cache.ChatCache
import chat.config.ChatConfiguration

class ChatPresenterFactory(
    private val configuration: ChatConfiguration,
    private val requestHeaders: () -> Map<String, String>,
) {
    fun create(): ChatPresenter =
        ChatPresenter(
            chatRepository = ChatRepository(configuration, requestHeaders),
            cache = ChatCache,
        )
}
