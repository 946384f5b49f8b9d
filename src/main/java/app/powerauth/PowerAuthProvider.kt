/*
 * Builds the auth layer: it lazily creates one PowerAuth service from the configuration and passes
 * it, with a biometry checker and a DataStore-backed onboarding store, to a new wrapper. Creating
 * a wrapper first copies the legacy onboarding flag into the DataStore once.
 */
package app.powerauth

import android.content.Context
import app.auth3.BiometryChecker
import app.auth3.PowerAuthService
import app.drataren.HttpConfig
import app.drataren.PowerAuthConfiguration
import io.getlime.security.powerauth.sdk.PowerAuthSDK
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class PowerAuthProvider(
    private val context: Context,
    private val configuration: PAConfiguration
) {

    companion object

    private suspend fun showOnboardingIfNeeded(storage: OnboardingStorage) {
        // One-time migration of the onboarding flag from the legacy SharedPreferences into the DataStore
        if (storage.isOldStorageMigrated()) return

        val preferences = context.applicationContext.getSharedPreferences("POWER_AUTH_PREFERENCES", Context.MODE_PRIVATE)
        // A missing legacy value means onboarding should still be shown.
        val result = preferences.getBoolean("KEY_SHOULD_SHOW_ONBOARDING", true)

        // The flag is written before the migration is marked, so an interruption between the two
        // steps leads to a repeated copy rather than a lost value.
        storage.setShowOnboarding(result)
        storage.markOldStorageMigrated()
    }

    val powerAuthSdk: PowerAuthService
        get() = sdk

    fun createPowerAuthWrapper(): PowerAuthWrapper {
        // Blocks the calling thread until the migration check and copy have finished.
        return runBlocking {
            val dataStoreScope = CoroutineScope(Dispatchers.IO)

            // Each call builds a new DataStore over the same file and its own IO scope.
            val dataStore = createDataStore(dataStoreScope) {
                context.filesDir.resolve("powerauth.preferences_pb").absolutePath
            }
            val onboardingStorage = OnboardingStorage(dataStore)

            showOnboardingIfNeeded(onboardingStorage)

            PowerAuthWrapper(
                biometricAuthentication = BiometryChecker(context),
                powerAuthSdk = sdk,
                powerAuthStorage = onboardingStorage,
                configuration = configuration
            )
        }
    }

    /**
     * Lazy, so the SDK is built on first use and then shared by every wrapper and by powerAuthSdk.
     */
    private val sdk by lazy { createPowerAuthSdk() }

    private fun createPowerAuthSdk(): PowerAuthService {
        val config = PowerAuthConfiguration.PowerAuthConfigurationBuilder(
            configuration.instanceId,
            configuration.serverUrl,
            configuration.appKey,
            configuration.appSecret,
            configuration.masterPublicKey
        ).build()
        val httpConfig = HttpConfig.HttpConfigBuilder().build()

        val sdk = PowerAuthSDK.Builder(config)
            .clientConfiguration(httpConfig)
            .build(context.applicationContext)
        return PowerAuthService(sdk, context.applicationContext)
    }
}
