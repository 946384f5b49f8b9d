/*
 * Maps each location-check screen state to the text, title colour and button visibility that the
 * dialog shows for it. Each function is a pure lookup over the same screen type, so callers can
 * ask for any of them in any order on every recomposition. They are composable because the strings
 * come from `stringResource` and the colours from the app theme. The revoked-permission and
 * unavailable states always share a title, a body and a button label, and they are the only states
 * that show a second button.
 */
package geolocation.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppColors
import geolocation.Strings

/**
 * Every `when` below is used as a return value and has no `else` branch. A new screen type
 * therefore fails to compile until every mapping here handles it.
 */
internal object LocationCheckFormatter {

    /**
     * Groups the states by what the button does next: invalid and failed checks share one label,
     * and lost permission and unavailable location share another.
     */
    @Composable
    fun getPrimaryButtonTitle(screenType: LocationCheckScreenType): String {
        return when (screenType) {
            LocationCheckScreenType.LOCATION_INVALID,
            LocationCheckScreenType.LOCATION_CHECK_FAIL,
            -> stringResource(Strings.invalidButton)

            LocationCheckScreenType.LOCATION_PERMISSIONS_REVOKED,
            LocationCheckScreenType.LOCATION_UNAVAILABLE,
            -> stringResource(Strings.unavailableButton)

            LocationCheckScreenType.LOCATION_VALID -> stringResource(Strings.validButton)

            // There is no primary button title for WAITING screen
            LocationCheckScreenType.WAITING -> ""
        }
    }

    /**
     * Every settled state shows the primary button; only the in-progress WAITING state hides it.
     */
    @Composable
    fun isPrimaryButtonVisible(screenType: LocationCheckScreenType): Boolean {
        return when (screenType) {
            // Button is hidden during WAITING
            LocationCheckScreenType.WAITING -> false

            LocationCheckScreenType.LOCATION_VALID,
            LocationCheckScreenType.LOCATION_INVALID,
            LocationCheckScreenType.LOCATION_CHECK_FAIL,
            LocationCheckScreenType.LOCATION_PERMISSIONS_REVOKED,
            LocationCheckScreenType.LOCATION_UNAVAILABLE,
            -> true
        }
    }

    /**
     * Only revoked-permission and unavailable states get a second button, so its label and action
     * exist just for those two cases.
     */
    @Composable
    fun isSecondaryButtonVisible(screenType: LocationCheckScreenType): Boolean {
        return when (screenType) {
            LocationCheckScreenType.LOCATION_VALID,
            LocationCheckScreenType.LOCATION_INVALID,
            LocationCheckScreenType.LOCATION_CHECK_FAIL,
            LocationCheckScreenType.WAITING,
            -> false

            LocationCheckScreenType.LOCATION_PERMISSIONS_REVOKED,
            LocationCheckScreenType.LOCATION_UNAVAILABLE,
            -> true
        }
    }

    /**
     * Invalid, failed, waiting and valid each have their own title, while revoked permission falls
     * back to the unavailable title.
     */
    @Composable
    fun getTitle(screenType: LocationCheckScreenType): String {
        return when (screenType) {
            LocationCheckScreenType.LOCATION_INVALID -> stringResource(Strings.invalidTitle)

            LocationCheckScreenType.LOCATION_CHECK_FAIL -> stringResource(Strings.failTitle)

            LocationCheckScreenType.WAITING -> stringResource(Strings.waitingTitle)

            LocationCheckScreenType.LOCATION_VALID -> stringResource(Strings.validTitle)

            LocationCheckScreenType.LOCATION_PERMISSIONS_REVOKED,
            LocationCheckScreenType.LOCATION_UNAVAILABLE,
            -> stringResource(Strings.unavailableTitle)
        }
    }

    /**
     * Any outcome other than waiting or a valid location is treated as a problem and tinted
     * negative, including revoked permissions.
     */
    @Composable
    fun getTitleColor(screenType: LocationCheckScreenType): Color {
        return when (screenType) {
            LocationCheckScreenType.WAITING -> AppColors.neutral()

            LocationCheckScreenType.LOCATION_VALID -> AppColors.positive()

            LocationCheckScreenType.LOCATION_INVALID,
            LocationCheckScreenType.LOCATION_CHECK_FAIL,
            LocationCheckScreenType.LOCATION_PERMISSIONS_REVOKED,
            LocationCheckScreenType.LOCATION_UNAVAILABLE,
            -> AppColors.negative()
        }
    }

    /**
     * Follows the same grouping as `getTitle`, so a state's title and body always come from
     * matching resources.
     */
    @Composable
    fun getBody(screenType: LocationCheckScreenType): String {
        return when (screenType) {
            LocationCheckScreenType.LOCATION_INVALID -> stringResource(Strings.invalidBody)

            LocationCheckScreenType.LOCATION_CHECK_FAIL -> stringResource(Strings.failBody)

            LocationCheckScreenType.WAITING -> stringResource(Strings.waitingBody)

            LocationCheckScreenType.LOCATION_VALID -> stringResource(Strings.validBody)

            LocationCheckScreenType.LOCATION_PERMISSIONS_REVOKED,
            LocationCheckScreenType.LOCATION_UNAVAILABLE,
            -> stringResource(Strings.unavailableBody)
        }
    }
}
