/*
 * Holds the error report dialog's one navigation action, which takes no arguments. The private
 * constructor leaves only the companion factory.
 */
package cz.garrimex.loterie.user.errorreport

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cz.garrimex.loterie.R

class ErrorReportDialogFragmentDirections private constructor() {
    companion object {
        fun actionErrorReportDialogToNext(): NavDirections = ActionOnlyNavDirections(R.id.actionErrorReportDialogToNext)
    }
}
