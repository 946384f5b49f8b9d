package app.chat

import app.chat2.ChatItem

/** The rows shown before and the rows to show now, as the chat reveals new rows one by one. */
internal data class NotificationConfigProvider(
    val previous: List<ChatItem>? = null,
    val current: List<ChatItem> = emptyList(),
)
