/*
 * Turns a syndicate type into its localized title and description, resolving each string through
 * the Context passed on every call.
 */
package syndicate3

import android.content.Context
import cz.garrimex.loterie.ticket.syndicate.SyndicateType
import app.resources3.StringIds

class SyndicateTypeLabels(
    private val syndicateType: SyndicateType
) {

    /**
     * Each when is an exhaustive expression, so a new SyndicateType value won't compile until both
     * functions map it.
     */
    fun getTitle(context: Context): String =
        context.getString(when (syndicateType) {
            SyndicateType.PUBLIC -> StringIds.publicTitle
            SyndicateType.PRIVATE -> StringIds.privateTitle
        })

    fun getDescription(context: Context): String =
        context.getString(when (syndicateType) {
            SyndicateType.PUBLIC -> StringIds.publicDescription
            SyndicateType.PRIVATE -> StringIds.privateDescription
        })
}
