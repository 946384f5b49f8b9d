/*
 * Runs the markup actions in list order, each on the previous action's output. Links are rewritten
 * first, then message buttons, then web-page buttons, and both button kinds append to the same
 * list.
 */
package chat.markup

import cz.garrimex.chatapi.model.enums.ButtonType

internal object MessageMarkupParser {

    /**
     * Lazy quantifiers end each match at the nearest closing tag.
     */
    private val parseActions: List<ParseAction> = listOf(
        LinksParseAction(
            regex = """\[url=(.+?)](.*?)\[/url]""".toRegex(),
            targetFormatter = { url, text -> "[$text]($url)" }
        ),
        ButtonParseAction(
            regex = """\[button=(.+?)](.*?)\[/button]""".toRegex(),
            type = ButtonType.MESSAGE
        ),
        ButtonParseAction(
            regex = """\[button_link=(.+?)](.*?)\[/button_link]""".toRegex(),
            type = ButtonType.WEB_PAGE
        )
    )

    fun parse(messageProperties: MessageProperties) = parseActions.fold(messageProperties) { properties, action ->
        action.parse(properties)
    }
}
