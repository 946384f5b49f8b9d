package app.consent4

import app.account.status.UserData

/**
 * Gives the current player's data to tracking; UserConsentRepository implements it.
 */
interface UserDataProvider {
    val customerId: String?

    suspend fun getUserData(): UserData
}
