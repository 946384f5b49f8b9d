package app.chat2

import cz.garrimex.chatapi.model.enums.ButtonType

/**
 * A button in an agent's message: its label is shown and sent back as the player's reply; a web
 * page button opens its postback as a link.
 */
data class ButtonItem(
    val label: String,
    val postback: String,
    val type: ButtonType,
    val isDisabled: Boolean = false,
) {
    val text: String get() = label
    val url: String get() = postback
    val isEnabled: Boolean get() = !isDisabled
}
