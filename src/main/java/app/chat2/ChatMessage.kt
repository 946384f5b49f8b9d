package app.chat2

import app.chat.model.Gender
import app.chat.model.MessageAuthor

/**
 * A message of the agent or the bot, with the links and buttons parsed out of its markup.
 */
data class ChatMessage(
    val id: Long,
    val message: String,
    val author: MessageAuthor,
    val gender: Gender,
    val linksInMessage: List<LinkItem> = emptyList(),
    val buttonList: List<ButtonItem> = emptyList(),
) : ChatItem(null), MarkerItem {
    val text: String get() = message
    val links: List<LinkItem> get() = linksInMessage
    val buttons: List<ButtonItem> get() = buttonList
    val hasText: Boolean get() = message.isNotBlank()

    /** A message shows when it has text or buttons. */
    fun isValid(): Boolean = hasText || buttonList.isNotEmpty()
}
