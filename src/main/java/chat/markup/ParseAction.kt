/*
 * Defines what a markup action must provide. findMatches lazily yields each regex match's groups,
 * with the whole match at index 0, and keeps only matches that have exactly three non-null groups.
 */
package chat.markup

import kotlin.text.MatchGroup
import kotlin.text.MatchResult
import kotlin.text.Regex

internal sealed interface ParseAction {

    val regex: Regex
    fun parse(properties: MessageProperties): MessageProperties

    fun findMatches(pair: MessageProperties): Sequence<List<MatchGroup>> {
        return regex.findAll(pair.message)
            .mapNotNull { it.toGroups() }
    }

    private fun MatchResult.toGroups(): List<MatchGroup>? {
        val groups = groups.filterNotNull().toList()
        return if (groups.size == 3) groups else null
    }
}
