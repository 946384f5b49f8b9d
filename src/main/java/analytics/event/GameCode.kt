/*
 * Base for game codes, where each subclass supplies the code string.
 */
package analytics.event

sealed class GameCode(
    val code: String,
)
