package transition

import android.app.Activity
import androidx.annotation.StringRes
import app.snackbar.makeSnackbar
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import app.defaults.navigateToDirections
import cz.garrimex.loterie.retailtransition.RetailTransitionCase
import resources.R

/** Shows an error message of the scan screens over the activity. */
fun Activity.showError(@StringRes message: Int) = makeSnackbar(this, message).show()

/**
 * The retail-to-online transition a scan leads to (here a lost scanned ticket's): the main graph's transition screen,
 * which shows to a player who is not logged in and leaves at once for one who is.
 */
fun NavController.openRetailTransition(case: RetailTransitionCase) =
    navigateToDirections(ActionOnlyNavDirections(R.id.retailTransitionDestination))
