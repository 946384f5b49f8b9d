/*
 * Holds a key-value pair with timestamp, shared secret and verification, joined into
 * pipe-separated strings.
 */
package cz.garrimex.bravovel.model

data class AuthKey(
    val key:String,
    val value:String? = "",
    private val timestamp:String = "",
    private val sharedSecretKey:String = "",
    var verification:String? = "",
) {
    /**
     * With key uid, value 7, timestamp t and secret s this yields uid:7|t|s.
     */
    fun getData(): String = "$key:$value|$timestamp|$sharedSecretKey"

    fun getDataAndVerification(): String = "${getData()}|$verification"

    companion object {
        const val UID = "uid"
    }

}
