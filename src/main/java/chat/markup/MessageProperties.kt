/*
 * Carries the message text, links and buttons from one parse action to the next. The shown actions
 * return an updated copy.
 */
package chat.markup

import app.chat.model.Gender
import app.chat.model.MessageAuthor
import app.chat2.ButtonItem
import app.chat2.LinkItem

internal data class MessageProperties(
    val message: String,
    val id: Long,
    val buttonList: List<ButtonItem> = emptyList(),
    val linksInMessage: List<LinkItem> = emptyList(),
    val userType: MessageAuthor,
    val gender: Gender
)
