/*
 * Turns a ticket category into its localized display name through the context's resources.
 */
package labels

import android.content.Context
import app.resources.ids.StringIds
import product.TicketCategory

fun TicketCategory.getBetTypeName(context: Context): String {
    val resId = when (this) {
        TicketCategory.CYLALIX -> StringIds.game_name_syndicate
        TicketCategory.FAVOURITE -> StringIds.game_name_favourite
        TicketCategory.SUBSCRIPTION -> StringIds.game_name_subscription
        TicketCategory.BET -> StringIds.game_name_bet
        // The scanned name comes from a different R class than the other categories.
        TicketCategory.SCANNED -> cz.garrimex.loterie.R.string.tab_scanned
    }
    return context.getString(resId)
}
