/*
 * Holds the player identifier, which may be null when no user entity exists.
 */
package app.contactsupport

data class EmailUserInfo(
        val playerId: String?
)
