/*
 * Pairs a uid with its auth keys as one immutable value; UploadAppKeyArguments builds it by
 * dropping its app key.
 */
package cz.garrimex.bravovel.model

data class ManagedAuthKeysArguments(
    val uid: String,
    val authKeys: String
)
