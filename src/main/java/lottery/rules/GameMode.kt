/*
 * Maps text to the DrawName with equal value, falling back to ALL.
 */
package lottery.rules

fun String.findGameMode(): DrawName {
    return DrawName.entries.find {
        it.value == this
    } ?: DrawName.ALL
}
