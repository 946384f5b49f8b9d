package app.preferences

/**
 * The player's session as the app sees it: logged in (LoggedUser) or not (ConsentDeclined).
 */
sealed interface ConsentState {
    val firstName: String?
    val playerId: String
    val loggedInTimestamp: Long
    val token: String
}

/**
 * No player is logged in: no name, an empty player id and token, and no login time.
 */
data object ConsentDeclined : ConsentState {
    override val firstName: String? = null
    override val playerId: String = ""
    override val loggedInTimestamp: Long = 0L
    override val token: String = ""
}
