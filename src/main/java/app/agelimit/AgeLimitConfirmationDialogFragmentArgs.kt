package app.agelimit

import android.os.Bundle
import androidx.navigation.NavArgs

/** The age limit confirmation's argument: the id of the e-scratch game that opens once confirmed. */
data class AgeLimitConfirmationDialogFragmentArgs(val id: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AgeLimitConfirmationDialogFragmentArgs {
            bundle.setClassLoader(AgeLimitConfirmationDialogFragmentArgs::class.java.classLoader)
            val id = requireNotNull(bundle.getString("id")) { "Argument \"id\" is missing and does not have an android:defaultValue" }
            return AgeLimitConfirmationDialogFragmentArgs(id)
        }
    }
}
