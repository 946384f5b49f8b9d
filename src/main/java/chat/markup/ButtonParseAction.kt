/*
 * Turns one kind of button markup into ButtonItems added to the end of the message's button list.
 * It also cuts every matched tag, label included, out of the text.
 */
package chat.markup

import cz.garrimex.chatapi.model.enums.ButtonType
import app.chat2.ButtonItem
import kotlin.text.MatchGroup
import kotlin.text.Regex

internal data class ButtonParseAction(
    override val regex: Regex,
    val type: ButtonType
) : ParseAction {

    override fun parse(properties: MessageProperties): MessageProperties {
        val message = properties.message
        // Splitting on the markup and joining the rest removes the button tags from the text
        val parts = regex.split(message, 0)
            .let { if (it.size < 2) null else it }

        // Group 1 becomes the postback and group 2 the label, so "Hi [button=yes]Yes[/button]"
        // leaves the text "Hi " and adds a button labelled "Yes".
        val buttons = findMatches(properties).map { it.toButtonItem() }
        return properties.copy(
            message = parts?.joinToString("") ?: properties.message,
            buttonList = properties.buttonList + buttons
        )
    }

    private fun List<MatchGroup>.toButtonItem() = ButtonItem(
        label = this[2].value,
        postback = this[1].value,
        type = type
    )
}
