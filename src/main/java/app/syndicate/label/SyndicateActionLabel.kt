/*
 * Maps a syndicate action to its button text.
 */
package app.syndicate.label

import android.content.Context
import app.resources3.SyndicateResourceIds.StringIds
import cz.garrimex.loterie.cylalix.detail.model.ObreVexAction

class SyndicateActionLabel(private val action: ObreVexAction) {
    fun getLabel(context: Context): String {
        // Only CREATE_SYNDICATE and PURCHASE_SHARES have labels; any other action throws
        // IllegalStateException through error().
        val stringRes = when (action) {
            ObreVexAction.CREATE_SYNDICATE -> StringIds.createSyndicate
            ObreVexAction.PURCHASE_SHARES -> StringIds.purchaseShares
            else -> error("Unsupported action: $action")
        }
        return context.getString(stringRes)
    }
}
