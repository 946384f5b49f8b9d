/*
 * Bundles the Android context and environment used for token access.
 */
package trusteddevice

import android.content.Context
import environment.Environment

data class TrustedDeviceConfiguration(
    val context: Context,
    val environment: Environment
)
