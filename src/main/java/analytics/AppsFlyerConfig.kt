/*
 * Holds the AppsFlyer dev key and whether SDK debug logging is on.
 */
package analytics

data class AppsFlyerConfiguration(

    val isLoggingEnabled: Boolean,

    val devKey: String,

)
