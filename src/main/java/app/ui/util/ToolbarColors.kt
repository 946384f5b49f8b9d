/*
 * Maps each toolbar item colour option to a colour int from resources, resolved against the given
 * context; this when expression has no else, so any new option needs its own branch.
 */
package app.ui.util

import android.content.Context
import androidx.core.content.ContextCompat
import app.di4.ColorResources
import cz.garrimex.loterie.core.ui.ToolbarItemsColor

fun ToolbarItemsColor.resolveToolbarColor(context: Context): Int =
    when (this) {
        ToolbarItemsColor.WHITE ->
            ContextCompat.getColor(
                context,
                ColorResources.toolbarItemsWhite
            )

        ToolbarItemsColor.BLUE ->
            ContextCompat.getColor(
                context,
                ColorResources.toolbarItemsBlue
            )
    }
