/*
 * Carries the password, context, fragment and dialog texts that createActivation uses to add
 * biometry.
 */
package app.auth3

import android.content.Context
import androidx.fragment.app.Fragment

class PasswordPrompt(
    val password: String,
    val context: Context,
    val fragment: Fragment,
    val title: String,
    val description: String
)
