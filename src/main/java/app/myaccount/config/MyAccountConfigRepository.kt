/*
 * Reads account-screen flags from the config API. RG limits take two steps: refreshRgLimitsCache
 * fetches the flag and stores it, and isRgLimitsEnabled reads it from the cache without a network
 * call, so it reflects only the last refresh.
 */
package app.myaccount.config

class MyAccountConfigRepository(
    private val myAccountConfigApi: MyAccountConfigApi,
    private val cache: MyAccountConfigCache,
) {
    suspend fun refreshRgLimitsCache() {
        // Falls back to disabled when the config can't be loaded
        val useNew = try {
            myAccountConfigApi.getRgLimitsConfig().useNewSolution
        } catch (e: Exception) {
            false
        }
        cache.setRgLimitsEnabled(useNew)
    }

    /**
     * Unlike the other checks, this one does not catch errors, so they reach the caller.
     */
    suspend fun isAccountCancellationEnabled(): Boolean {
        return myAccountConfigApi.getAccountCancellationConfig().isVisible
    }

    suspend fun isNetLossDisplayEnabled(): Boolean {
        return try {
            myAccountConfigApi.getNetLossDisplayConfig().isVisible
        } catch (e: Exception) {
            false
        }
    }

    suspend fun isTwoFactorDisplayEnabled(): Boolean {
        return try {
            myAccountConfigApi.get2faDisplayConfig().isVisible
        } catch (e: Exception) {
            false
        }
    }

    fun isRgLimitsEnabled(): Boolean = cache.isRgLimitsEnabled()
}
