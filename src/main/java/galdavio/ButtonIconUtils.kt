/*
 * Switches a floating action button's icon between on and off drawables, based on isAdded.
 */
package galdavio

import app.resourceids.DrawableIds
import com.google.android.material.floatingactionbutton.FloatingActionButton

fun FloatingActionButton.setIconForState(isAdded: Boolean) {
    setImageResource(
        if (isAdded) DrawableIds.iconStateOn
        else DrawableIds.iconStateOff
    )
}
