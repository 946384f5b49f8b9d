/*
 * Builds the Firebase Remote Config instance with fetch settings and optional defaults taken from
 * a configuration. Also builds a Moshi instance with two custom adapters.
 */
package app.config3

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.squareup.moshi.Moshi
import cz.garrimex.loterie.remoteconfig.customadapter.ItemSizeAdapter
import cz.garrimex.loterie.remoteconfig.customadapter.ItemTagAdapter

object RemoteConfigModule {

    fun createRemoteConfig(
        configuration: RemoteConfigConfiguration
    ): FirebaseRemoteConfig {
        val rc = Firebase.remoteConfig
        val remoteConfigSettings = remoteConfigSettings { applySettings(configuration, this) }

        // configDefaults is passed as an XML resource id. When it is null, no in-app defaults are
        // set.
        configuration.configDefaults?.let { defaultsResId ->
            rc.setDefaultsAsync(defaultsResId)
        }

        rc.setConfigSettingsAsync(remoteConfigSettings)
        return rc
    }

    private fun applySettings(
        configuration: RemoteConfigConfiguration,
        settingsBuilder: FirebaseRemoteConfigSettings.Builder
    ) {
        // With the default values this allows at most one fetch per 43200 s (12 hours), with a 5 s
        // timeout.
        settingsBuilder.minimumFetchIntervalInSeconds = configuration.minimumFetchIntervalInSeconds
        settingsBuilder.fetchTimeoutInSeconds = configuration.fetchTimeoutInSeconds
    }

    fun createMoshi(): Moshi {
        // Moshi consults added adapters in the order added, ahead of its built-in ones.
        return Moshi.Builder()
            .add(ItemSizeAdapter)
            .add(ItemTagAdapter)
            .build()
    }
}
