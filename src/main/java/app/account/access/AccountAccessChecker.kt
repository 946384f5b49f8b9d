/*
 * Decides whether account access is allowed, based on a config flag and the player's sync state.
 */
package app.account.access

import app.ids.UserSyncRepository
import app.myaccount.config.MyAccountConfigRepository

class AccountAccessChecker(
    private val myAccountConfigRepository: MyAccountConfigRepository,
    private val userRepository: UserSyncRepository,
) {
    suspend fun isAccessAllowed(): Boolean {
        // Checking the flag first means the player lookup is skipped when cancellation is
        // disabled.
        if (!myAccountConfigRepository.isAccountCancellationEnabled()) return false
        return userRepository.hasSyncedPlayer()
    }
}
