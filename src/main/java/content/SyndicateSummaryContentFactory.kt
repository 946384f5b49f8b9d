package content

import android.content.Context
import app.defaults.format
import app.format.SyndicateTypeText
import app.lottery.util2.getLotteryTagSubtitle
import app.resources3.R
import syndicate.purchase.detail.PurchaseSharesState

/**
 * The share purchase sheet's summary: the syndicate (its name, or its type, lottery and size), the shares bought
 * now with their part of all shares, and their price; as the create sheet's summary.
 */
class SyndicateSummaryContentFactory(private val state: PurchaseSharesState) {

    fun getText(context: Context): String {
        val size = state.size.label
        val name = state.name
        val syndicate = if (name.isNullOrEmpty()) {
            context.getString(
                R.string.syndicate_typed_summary,
                SyndicateTypeText(state.type).describe(context),
                state.size.lotteryTag.getLotteryTagSubtitle(context),
                size
            )
        } else {
            context.getString(R.string.syndicate_named_summary, name, size)
        }
        val price = state.totalPrice.format(context, separator = '\u00a0')
        return context.resources.getQuantityString(
            R.plurals.syndicate_shares_summary,
            state.newShares,
            syndicate,
            state.newShares,
            state.newSharesRatio,
            price
        )
    }
}
