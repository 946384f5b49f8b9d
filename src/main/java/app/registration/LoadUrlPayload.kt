/*
 * Carries a URL with an optional player id and token.
 */
package app.registration

data class LoadUrlPayload(
    val url: String,
    val playerId: String?,
    val token: String?
)
