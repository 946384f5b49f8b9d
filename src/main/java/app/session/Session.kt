/*
 * Immutable chat session identity; equality compares both id and hash.
 */
package app.session

data class Session(
    val id: Long,
    val hash: String,
)
