/*
 * Fetches and activates Remote Config, and forces a fresh fetch when the stored version differs
 * from the current one or the persisted force flag is set. fetch compares versions first, turns
 * the flag into an interval and failure policy, runs the fetch and activation, and only then
 * clears the flag.
 */
package app.config3

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.tasks.await
import timber.log.Timber

class RemoteConfigFetcher(
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val sharedPrefs: RemoteConfigPreferences,
    private val configuration: RemoteConfigConfiguration,
) {

    private fun forceFetchOnVersionChange() {
        // A null stored version, as on first run, also differs, so the first fetch is forced.
        if (sharedPrefs.latestFetchedVersion != configuration.currentVersion) {
            sharedPrefs.shouldForceFetch = true
        }
    }

    private suspend fun doFetchAndActivate(
        firebaseConfig: FirebaseRemoteConfig,
        fetchInterval: Long?,
        useDefaults: Boolean
    ) {
        val fetchTask = if (fetchInterval != null) {
            firebaseConfig.fetch(fetchInterval)
        } else {
            firebaseConfig.fetch()
        }

        // runCatching covers both the fetch and the activation, so a failure in either ends up in
        // fetchStatus.
        val fetchStatus = runCatching {
            fetchTask.await()
            firebaseConfig.activate().await()
        }

        // Proceed even if the fetch has failed, unless defaults are not allowed
        val fetchError = fetchStatus.exceptionOrNull()
        if (fetchError != null && !useDefaults) {
            throw fetchError
        }
    }

    private fun resolveFetchSettings(): RemoteConfigFetchSettings {
        val fetchSettings = if (sharedPrefs.shouldForceFetch) {
            // The version is stored before fetching. If the forced fetch then throws, the flag is
            // never cleared, so the next call forces again.
            sharedPrefs.latestFetchedVersion = configuration.currentVersion
            Timber.d("updated firebase remote config")
            // Example: a stored version of 1.2 and a current one of 1.3 give interval 0, which
            // skips the cache, and any failure is thrown.
            RemoteConfigFetchSettings(
                interval = 0,
                useDefaults = false,
            )
        } else {
            RemoteConfigFetchSettings()
        }

        Timber.d("$fetchSettings")
        return fetchSettings
    }

    suspend fun fetch(): FirebaseRemoteConfig {
        forceFetchOnVersionChange()

        val (interval, useDefaults) = resolveFetchSettings()

        doFetchAndActivate(
            firebaseConfig = firebaseRemoteConfig,
            fetchInterval = interval,
            useDefaults = useDefaults
        )

        // Reached only after a successful or tolerated fetch.
        sharedPrefs.shouldForceFetch = false

        return firebaseRemoteConfig
    }
}
