/*
 * Checks that the content provider under the device-token authority refuses a caller whose uid
 * maps only to a package outside its allowed set. The check covers both a read and a write.
 */
package cz.garrimex.loterie.sso

import android.content.ContentValues
import android.net.Uri
import android.os.Binder
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The trusted-device provider that sibling apps call: a caller outside the trusted packages is refused. */
@RunWith(RobolectricTestRunner::class)
class LoterieLansaRoContentProviderTest {

    @Test
    fun aCallerOutsideTheTrustedPackagesIsRefused() {
        val authority = "cz.garrimex.loterie.lansaro.provider"
        val provider = Robolectric.setupContentProvider(LoterieLansaRoContentProvider::class.java, authority)
        val context = RuntimeEnvironment.getApplication()
        // Robolectric's package manager reports the calling uid as owned only by this other
        // package. The provider's caller check therefore finds no allowed package.
        shadowOf(context.packageManager).setPackagesForUid(Binder.getCallingUid(), "com.example.other")
        val uri = Uri.parse("content://$authority/device_token")

        assertThrows(SecurityException::class.java) { provider.query(uri, null, null, null, null) }
        assertThrows(SecurityException::class.java) {
            provider.insert(uri, ContentValues().apply { put("device_token", "token-1") })
        }
    }
}
