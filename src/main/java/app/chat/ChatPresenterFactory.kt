package app.chat

import app.chat.cache.ChatCache
import chat.config.ChatConfiguration

class ChatPresenterFactory(
    private val configuration: ChatConfiguration,
    private val requestHeaders: () -> Map<String, String>,
) {
    /**
     * Each presenter gets a new repository but shares the single ChatCache.
     */
    fun create(): ChatPresenter =
        ChatPresenter(
            chatRepository = DrawTime.create(configuration, requestHeaders),
            cache = ChatCache,
        )
}
