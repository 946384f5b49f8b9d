/*
 * Turns a CreateSyndicateState into one localized summary sentence, choosing between a named and a
 * typed description and pluralizing by share count.
 */
package app.syndicate2

import android.content.Context
import app.defaults.format
import app.format.SyndicateTypeText
import app.resources3.R
import app.lottery.util2.getLotteryTagSubtitle

class SyndicateSummaryFormatter(
    private val state: CreateSyndicateState
) {
    private val typeFormatter = SyndicateTypeText(state.type)

    fun formatSummary(context: Context): String {
        val size = state.size.label
        val name = state.name
        // A null or empty name falls back to the type description, lottery subtitle and size
        // label.
        val shareOwnership = if (name.isNullOrEmpty()) {
            val type = typeFormatter.describe(context)
            val lotteryTag = state.lotteryTag.getLotteryTagSubtitle(context)
            context.getString(
                R.string.syndicate_typed_summary,
                type,
                lotteryTag,
                size
            )
        } else {
            context.getString(
                R.string.syndicate_named_summary,
                state.name,
                size
            )
        }
        val price = state.price.format(context, separator = '\u00a0')
        // state.shares picks the plural form and is also a format argument, placed after the
        // ownership text and before percentage and price.
        return context.resources.getQuantityString(
            R.plurals.syndicate_shares_summary,
            state.shares,
            shareOwnership,
            state.shares,
            state.sharesPercentage,
            price
        )
    }
}
