/*
 * Recolors the status bar background view per destination, optionally using a lottery tag derived
 * from the "lotteryDeepLink" string argument.
 */
package app.navigation2

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.di4.IdResources
import app.quickgame.web.QuickGameColors
import app.quickgame.web.QuickGameIds
import app.res2.StringIds
import app.theme3.tagLogoRes
import app.theme3.tagResId
import app.lottery.util2.getTagForKey

class StatusBarBackgroundController(
    private val statusBarBackgroundView: View
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        val tag = arguments
            ?.getString("lotteryDeepLink")
            ?.let { it.getTagForKey() }

        val backgroundRes = tag?.tagLogoRes()

        // Quick game uses its own color, idY0 needs the tag's color, and anything else uses
        // StringIds.stringRef14; a null result returns early, so idY0 without a tag leaves the
        // background unchanged.
        val color = when (destination.id) {
            QuickGameIds.quickGameId -> QuickGameColors.quickGameColor
            IdResources.idY0 -> tag?.tagResId()
            else -> StringIds.stringRef14
        } ?: return

        // A tag logo drawable takes precedence over the color whenever the tag supplies one.
        if (backgroundRes != null) {
            statusBarBackgroundView.background =
                ContextCompat.getDrawable(
                    statusBarBackgroundView.context, backgroundRes
                )
        } else {
            statusBarBackgroundView.setBackgroundColor(
                ContextCompat.getColor(
                    statusBarBackgroundView.context, color
                )
            )
        }
    }
}
