/*
 * Decides whether the auto-login prompt may be shown or run. It combines the logged-in state, the
 * biometry status and a stored preference, plus an in-memory pending flag that lives only as long
 * as this instance.
 */
package app.login

import app.ids.UserSyncRepository
import biometry.BiometryHelper
import kotlinx.coroutines.flow.first

class AutoLoginManager(
    private val preferences: AutoLoginPreferences,
    private val powerAuthProxy: BiometryHelper,
    private val userRepository: UserSyncRepository)
{
    private var pendingAutoLogin = false

    fun isAutoLoginShown() = preferences.showAutoLogin

    fun resetAutoLoginShown() {
        preferences.showAutoLogin = true
    }

    // While set, canAutoLogin() returns false.
    fun setAutoLoginPending(enable: Boolean) {
        pendingAutoLogin = enable
    }

    suspend fun shouldShowAutoLogin(): Boolean {
        // Any exception, including one from fetching the biometry status, yields false. A
        // logged-out user returns before biometry is queried.
        return runCatching {
            if (!userRepository.observeLoggedIn().first()) return false

            val status = powerAuthProxy.fetchBiometryStatus()
            powerAuthProxy.isBiometryUsable(status) && isAutoLoginShown()
        }.getOrDefault(false)
    }

    fun setAutoLoginShown(shown: Boolean) {
        preferences.showAutoLogin = shown
    }

    suspend fun canAutoLogin() = shouldShowAutoLogin() && !pendingAutoLogin
}
