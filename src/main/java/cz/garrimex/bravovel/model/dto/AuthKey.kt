/*
 * Holds one authentication key entry and builds pipe-delimited strings from its parts;
 * serialization goes through a custom serializer.
 */
package cz.garrimex.bravovel.model.dto

import cz.garrimex.bravovel.model.AuthKeyType
import kotlinx.serialization.Serializable
import api.AuthKeySerializer

@Serializable(with = AuthKeySerializer::class)
data class AuthKey(
    val key: String,
    val value: String? = "",
    private val timestamp: String = "",
    private val sharedSecretKey: String = "",
    var verification: String? = ""
) {

    /**
     * For example, key "uid", value "42" and empty timestamp and secret give "uid:42||"; a null
     * value prints as "null".
     */
    val data: String
        get() = "$key:$value|$timestamp|$sharedSecretKey"


    val dataAndVerification: String
        get() = "$data|$verification"


    // "device" always maps to DEVICE; any other key is looked up by AuthKeyType.key
    val type: AuthKeyType
        get() = if (key == "device") AuthKeyType.DEVICE else AuthKeyType.entries.first { it.key == key }

    companion object {
        const val UID = "uid"
    }
}
