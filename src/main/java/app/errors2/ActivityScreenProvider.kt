/*
 * Builds screen-tracking data for a plain activity screen: each read of product wraps the stored
 * route, screen name and activity name in a new ScreenData.
 */
package app.errors2

import app.screen.ScreenData
import app.screen.ScreenRoute

class ActivityScreenProvider(private val screenType: ScreenRoute,
                             private val screenName: String,
                             private val activityName: String = "MainActivity",)
    : ProductProvider {

    override val product get() =
        ScreenData(
                type         = screenType,
                screenName   = screenName,
                activityName = activityName,
            )
}
