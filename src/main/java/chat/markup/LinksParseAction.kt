/*
 * Rewrites every link tag in the message through targetFormatter and records each link as a
 * LinkItem. Any earlier link list is replaced, not extended.
 */
package chat.markup

import app.chat2.LinkItem
import kotlin.text.Regex

internal data class LinksParseAction(
    override val regex: Regex,
    val targetFormatter: (String, String) -> String
) : ParseAction {

    override fun parse(properties: MessageProperties): MessageProperties {
        var message = properties.message
        val links = mutableListOf<LinkItem>()
        findMatches(properties).forEach { matchGroups ->
            val (match, url, text) = matchGroups.map { it.value }
            links.add(LinkItem(text, url))
            val formatted = targetFormatter(url, text)
            // String replace swaps every copy of the matched tag, so "[url=u]t[/url]" becomes
            // "[t](u)" with the parser's formatter.
            message = message.replace(match, formatted)
        }
        return properties.copy(
            message = message,
            linksInMessage = links
        )
    }
}
