package app.auth

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.defaults.navigateSafely
import app.defaults.popBackStackSafely
import app.ids.Constants
import app.ids.OnboardingSimpleLoginGraphArgs
import app.ids.WidgetGraphArgs
import cz.garrimex.loterie.user.model.enums.PinFlowType
import java.math.BigDecimal

internal fun NavController.navigateToPinFlow(arg: PinFlowType) {
    navigateSafely(
        Constants.pinFlow,
        OnboardingSimpleLoginGraphArgs(arg).toBundle()
    )
}

fun NavController.tryNavigateToWidget(
    arg: String = "registration",
    productId: String? = null,
    productPrice: BigDecimal? = null,
    widgetFlag: Boolean = false,
    navOptions: NavOptions? = null
): Boolean {
    // An IllegalArgumentException from building or navigating returns false instead of throwing;
    // other exceptions still propagate.
    return try {
        val args = WidgetGraphArgs(
            arg,
            productId,
            productPrice,
            widgetFlag,
        )
        navigate(
            Constants.widgetDestination,
            args.toBundle(),
            navOptions
        )
        true
    } catch (e: IllegalArgumentException) {
        false
    }
}

internal fun Fragment.redirectToOnboardingIfNeeded() {
    // Pops up to and including onboardingDone. popBackStack returns false when that entry is
    // absent, and then a single pop is done instead.
    val done = findNavController().popBackStack(Constants.onboardingDone, true)
    if (!done) {
        findNavController().popBackStackSafely()
    }
}

/**
 * Opens the widget of the given name (WidgetRoutes' names: "deposit", "transactionshistory", "rglimits"...); the
 * callers name the widget the way tryNavigateToWidget takes it. Returns false, instead of throwing, when the graph has
 * no widget destination.
 */
fun NavController.tryNavigate(route: String, navOptions: NavOptions? = null): Boolean =
    tryNavigateToWidget(route, navOptions = navOptions)
