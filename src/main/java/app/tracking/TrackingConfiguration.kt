/*
 * Holds the app identity, the build environment flag and per-SDK settings that the tracking setup
 * reads.
 */
package app.tracking

import analytics2.PianoConfiguration
import exponea.ExponeaConfig

data class TrackingConfiguration(
    val appId: String,
    val versionName: String,
    val pianoConfiguration: PianoConfiguration,
    val exponeaConfig: ExponeaConfig,
    val isProduction: Boolean,
)
