/*
 * Reads and shares a device token through the content providers of the packages listed for the
 * configured environment. Each package maps to a content URI with the package name as authority
 * and device_token as path. Reading tries those URIs in list order and returns the first non-null
 * token. Publishing inserts the token into every URI and ignores failures. Both run on the IO
 * dispatcher.
 */
package trusteddevice

import android.content.ContentValues
import android.net.Uri
import environment.TrustedPackages
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeviceTokenRepository(private val configuration: TrustedDeviceConfiguration) {

    suspend fun readDeviceToken(): String? = withContext(Dispatchers.IO) {
        TrustedPackages.packagesFor(configuration.environment)
            .map { buildTokenUri(it) }
            .firstNotNullOfOrNull { queryToken(it) }
    }


    suspend fun publishToken(token: String?) = withContext(Dispatchers.IO) {
        // A null token publishes nothing and touches no provider.
        if (token == null) return@withContext

        val values = ContentValues().apply {
            put("device_token", token)
        }

        TrustedPackages.packagesFor(configuration.environment)
            .map { buildTokenUri(it) }
            .forEach { uri ->
                runCatching {
                    configuration.context.contentResolver.insert(uri, values)
                }
            }
    }


    private fun buildTokenUri(packageName: String): Uri = Uri.Builder()
        .scheme("content")
        .authority(packageName)
        .path("device_token")
        .build()

    /**
     * Any exception from the query or cursor becomes null, so readDeviceToken moves on to the next
     * package.
     */
    private fun queryToken(uri: Uri): String? = runCatching {
        configuration.context.contentResolver.query(
            uri,
            arrayOf("device_token"),
            null,
            null,
            null
        )?.use { cursor ->
            val index = cursor.getColumnIndex("device_token")
            // Only the first row is read; an empty cursor or a missing column makes getString
            // throw, which yields null here.
            cursor.moveToNext()
            cursor.getString(index)
        }
    }.getOrNull()

}
