/*
 * Builds the navigation action to the ralverex detail destination, packing the id into the
 * argument bundle.
 */
package cz.garrimex.loterie.ralverex.agelimit

import android.os.Bundle
import androidx.navigation.NavDirections
import app.ralverex.IdResources

internal abstract class AgeLimitDirections {
    private data class ActionToRalverexDetail(
        val id: String
    ) : NavDirections {
        override val actionId: Int = IdResources.ralverexDetail

        override val arguments: Bundle
            get() = Bundle().apply {
                // Each read of arguments builds a fresh Bundle holding the id under the key id.
                putString("id", id)
            }
    }

    companion object {
        fun actionToRalverexDetail(id: String): NavDirections =
            ActionToRalverexDetail(id)
    }
}
