/*
 * Maps activity responses to chat items. Responses with no type, and typing responses whose
 * message is exactly "false", are dropped. All other responses go through MessageMarkupParser, and
 * then the type picks a typing indicator, a message item or nothing. Client messages keep only
 * their id and trimmed text, while messages from other authors also keep links and buttons.
 */
package chat.markup

import app.chat.model.MessageAuthor
import app.chat.model.MessageType
import app.chat2.ChatItem
import app.chat2.ChatMessage
import app.chat2.ClientMessageItem
import app.chat2.TypingItem
import chat.model.ActivityResponse

internal class MessageItemMapper {

    /**
     * Returns null when a non-client ChatMessage fails isValid(), and toItems then drops it.
     */
    private fun createItem(properties: MessageProperties): ChatItem? {
        return when (properties.userType) {
            MessageAuthor.CLIENT -> ClientMessageItem(
                id = properties.id,
                text = properties.message.trim()
            )

            else -> ChatMessage(
                id = properties.id,
                message = properties.message.trim(),
                author = properties.userType,
                gender = properties.gender,
                linksInMessage = properties.linksInMessage,
                buttonList = properties.buttonList
            ).takeIf { it.isValid() }
        }
    }

    private fun ActivityResponse.isTypingStop() = type === MessageType.TYPING && message == "false"

    fun toItems(list: List<ActivityResponse>): List<ChatItem> = list.mapNotNull { response ->
        val type = response.type
        when {
            type == null -> null
            response.isTypingStop() -> null
            else -> MessageMarkupParser.parse(
                MessageProperties(
                    message = response.message,
                    id = response.id.toLong(),
                    userType = response.userType,
                    gender = response.gender
                )
            ).let {
                // Markup is parsed for every type, but only the MESSAGE branch uses the parsed
                // result.
                when (type) {
                    MessageType.TYPING -> TypingItem.INSTANCE
                    MessageType.MESSAGE -> createItem(it)
                    MessageType.SILENT_MESSAGE -> null
                }
            }
        }
    }
}
