/*
 * Holds a uid, an app key and auth keys; toManagedAuthKeysArguments keeps only the uid and auth
 * keys.
 */
package cz.garrimex.bravovel.model

data class UploadAppKeyArguments(
    val uid: String,
    val appKey: String,
    val authKeysValue: String
) {
    fun toManagedAuthKeysArguments() =
        ManagedAuthKeysArguments(uid, authKeysValue)
}
