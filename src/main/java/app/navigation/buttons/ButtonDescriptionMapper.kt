/*
 * Maps an AppTransition to the string resource for its button label; the resource is looked up
 * again on every read.
 */
package app.navigation.buttons

import androidx.annotation.StringRes
import app.lottery.menu.AppTransition
import tutorial.TutorialButtonLabels

class ButtonDescriptionMapper(private val buttonDescription: AppTransition) {

    @get:StringRes
    val resourceId: Int
        get() = when (buttonDescription) {
            AppTransition.ENTER_APP -> TutorialButtonLabels.enterApp
            AppTransition.BACK_TO_APP -> TutorialButtonLabels.backToApp
        }
}
