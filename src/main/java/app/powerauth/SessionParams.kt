/*
 * Builds a two-entry map of player ID and session token under fixed key names.
 */
package app.powerauth

fun buildSessionMap(playerId: String, sessionToken: String) = mapOf(
    "PlayerId" to playerId,
    "SessionToken" to sessionToken,
)
