/*
 * Bundles a uid, an app key type string and auth keys into one immutable value.
 */
package cz.garrimex.bravovel.model

data class ValidateArguments(
    val uid: String,
    val appKeyType: String,
    val authKeys: String
)
