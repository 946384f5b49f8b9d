package app.consent4

import app.account.status.UserData

/**
 * Gives the current player's data to tracking; UserConsentRepository implements it.
 */
interface UserDataProvider {
    var customerId: String?

    suspend fun getUserData(): UserData
}
