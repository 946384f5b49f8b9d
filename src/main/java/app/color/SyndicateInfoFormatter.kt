/*
 * Formats syndicate details for display; a null syndicate gives empty strings for both the size
 * label and the shares text.
 */
package app.color

import android.content.Context
import app.brilero.R
import cz.garrimex.loterie.ticket.syndicate.SyndicateMetadata

class SyndicateInfoFormatter(
    private val syndicate: SyndicateMetadata?,
) {
    fun getSizeLabel(): String = syndicate?.size?.label.orEmpty()

    fun formatSharesText(context: Context): String {
        return syndicate?.let {
            // totalShares picks the plural form and is also the second argument, so a user holding
            // 2 of 10 shares gets "2" and "10".
            context.resources.getQuantityString(
                R.plurals.syndicate_board_shares,
                syndicate.size.totalShares,
                syndicate.usersShares,
                syndicate.size.totalShares,
            )
        }.orEmpty()
    }
}
