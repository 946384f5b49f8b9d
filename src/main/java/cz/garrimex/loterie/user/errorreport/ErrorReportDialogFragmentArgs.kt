/*
 * Reads the dialog's one argument from a bundle. fromBundle throws an IllegalArgumentException
 * when reportData is absent or null.
 */
package cz.garrimex.loterie.user.errorreport

import android.os.Bundle
import androidx.navigation.NavArgs

/** The error report dialog's argument: the report it shows. */
data class ErrorReportDialogFragmentArgs(val reportData: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ErrorReportDialogFragmentArgs =
            ErrorReportDialogFragmentArgs(requireNotNull(bundle.getString("reportData")) { "Argument \"reportData\" is missing" })
    }
}
