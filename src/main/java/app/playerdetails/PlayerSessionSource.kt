package app.playerdetails

/**
 * Thrown when a login succeeds for an account that is not verified yet: it carries the player id
 * and session token that the registration flow continues with.
 */
class PlayerSessionSource(val playerId: String, val token: String) : Exception("Player account is not verified")
