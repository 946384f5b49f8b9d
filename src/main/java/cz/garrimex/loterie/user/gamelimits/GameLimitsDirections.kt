/*
 * Builds the navigation action to the PDF destination under Constants.actionToPdf. The private
 * data class puts the given url into a new Bundle under the key "url", and it is reached only
 * through the companion factory.
 */
package cz.garrimex.loterie.user.gamelimits

import android.os.Bundle
import androidx.navigation.NavDirections
import app.ids.Constants

class GameLimitsDirections private constructor() {
    private data class ActionToPdf(
        private val url: String,
    ) : NavDirections {
        override val actionId: Int = Constants.actionToPdf

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("url", this.url)
                return result
            }
    }

    companion object {
        fun actionToPdf(url: String): NavDirections = ActionToPdf(url)
    }
}
