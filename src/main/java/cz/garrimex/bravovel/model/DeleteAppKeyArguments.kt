/*
 * Groups a uid, an app key value and auth keys into one immutable value with data-class equality
 * and copy.
 */
package cz.garrimex.bravovel.model

data class DeleteAppKeyArguments(
    val uid: String,
    val appKeyValue: String,
    val authKeys: String
)
