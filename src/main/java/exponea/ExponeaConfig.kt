/*
 * Holds Exponea keys, endpoint and automatic push and session tracking switches.
 */
package exponea

data class ExponeaConfig(
    val publicKey: String,
    val projectToken: String,
    val baseUrl: String,
    val automaticPushNotification: Boolean = true,
    val automaticSessionTracking: Boolean = false
)
