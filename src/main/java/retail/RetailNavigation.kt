package retail

import android.app.Activity
import androidx.annotation.StringRes
import androidx.navigation.NavController
import cz.garrimex.loterie.retailtransition.RetailTransitionCase
import transition.openRetailTransition
import transition.showError

/** Shows the loyalty card screen's error message over the activity. */
fun onError(activity: Activity, @StringRes error: Int) = activity.showError(error)

/** The retail-to-online transition that a loyalty card screen leads to. */
fun onRetailTransitionNavigation(navController: NavController, case: RetailTransitionCase) =
    navController.openRetailTransition(case)
