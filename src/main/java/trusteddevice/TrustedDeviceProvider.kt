/*
 * Exposes one device_token URI, under an authority given by the subclass, to apps on the
 * environment's allowed package list. Every insert and query first checks the calling package and
 * throws SecurityException if it is not allowed. Insert stores the device_token value through
 * DeviceTokenStore, and query returns a DeviceTokenCursor. Delete and update change nothing and
 * return 0. Unmatched URIs give null.
 */
package trusteddevice

import android.content.ContentProvider
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.net.Uri
import android.os.Binder
import device.token.DeviceTokenCursor
import device.token.DeviceTokenStore
import environment.Environment
import environment.TrustedPackages
import io.sentry.android.core.performance.AppStartMetrics

abstract class TrustedDeviceProvider(private val authority: String, private val environment: Environment) :
    ContentProvider() {
    /**
     * Match code 1 is the only registered route, and each when below treats any other code as an
     * unknown URI.
     */
    private val uriMatcher: UriMatcher =
        UriMatcher(UriMatcher.NO_MATCH).apply { addURI(authority, "device_token", 1) }

    private fun isCallerAllowed(): Boolean {
        // Only the first package sharing the calling UID is checked, and a null package list
        // leaves the caller not allowed.
        val callerPackage = context!!.packageManager.getPackagesForUid(Binder.getCallingUid())?.firstOrNull()
        return callerPackage in TrustedPackages.allowedPackagesFor(environment)
    }

    override fun insert(uri: Uri, contentValues: ContentValues?): Uri? {
        if (!isCallerAllowed()) throw SecurityException("Access denied for this application")
        return when (uriMatcher.match(uri)) {
            // A missing or null token value returns null without storing anything.
            1 -> contentValues?.getAsString("device_token")?.let {
                DeviceTokenStore.getInstance(context!!).saveToken(it)
                uri
            }

            else -> null
        }
    }

    override fun query(
        uri: Uri,
        strings: Array<String>?,
        s: String?,
        strings1: Array<String>?,
        s1: String?
    ): Cursor? {
        if (!isCallerAllowed()) throw SecurityException("Access denied for this application")
        return when (uriMatcher.match(uri)) {
            1 -> DeviceTokenCursor(context!!)
            else -> null
        }
    }

    override fun delete(
        uri: Uri,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int = 0

    override fun update(
        uri: Uri,
        contentValues: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ) = 0

    override fun onCreate(): Boolean {
        // Reports the provider's creation and post-creation to Sentry app-start metrics before
        // returning true.
        AppStartMetrics.onContentProviderCreate(this)
        AppStartMetrics.onContentProviderPostCreate(this)
        return true
    }

    override fun getType(uri: Uri): String? = when (uriMatcher.match(uri)) {
        1 -> "text/plain"
        else -> null
    }

}
