/*
 * Holds the instance, server and key values used to build the SDK configuration.
 */
package app.powerauth

data class PAConfiguration(
    val instanceId: String,
    val serverUrl: String,
    val appSecret: String,
    val masterPublicKey: String,
    val appKey: String
) {
    private val version = 2
}
