package app.chat2

/**
 * What the chat screen shows: the rows, the typed text, whether it can be sent and whether the
 * input is shown.
 */
data class ChatState(
    val items: List<ChatItem>,
    val inputText: String,
    val inputEnabled: Boolean,
    val visible: Boolean,
)
