/*
 * Bundles the context, activity, title and description that fetchBiometryKey hands to the
 * biometric dialog.
 */
package app.auth3

import android.content.Context
import androidx.fragment.app.FragmentActivity

class BiometricPrompt(
    val context: Context,
    val activity: FragmentActivity,
    val title: String,
    val description: String
)
