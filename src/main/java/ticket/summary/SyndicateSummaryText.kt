/*
 * Builds the localized purchase summary for syndicate shares from a PurchaseSharesState. describe
 * first gets a description from buildSummary, which names the syndicate by its name or else by
 * type, lottery and size. It then appends a quantity-plural line for the shares with their price
 * and, for repeat purchases, a line for the owned shares.
 */
package ticket.summary

import android.content.Context
import app.defaults.format
import app.defaults.toDecimal
import app.format.SyndicateTypeText
import app.lottery.util2.LotteryTagLabels
import app.resources3.StringIds
import app.resources3.StyleIds
import syndicate.purchase.detail.PurchaseSharesState

class SyndicateSummaryText(private val state: PurchaseSharesState) {

    private val summaryFormatter = SyndicateTypeText(state.type)

    private fun buildSummary(context: Context): String {
        val syndicateSizeString = state.size.label
        // Only a repeat purchase gets the suffix after the description; a first purchase gets an
        // empty string.
        val buyingFirstShareOfSuchSizeText = if (state.isFirstPurchase) {
            null
        } else {
            context.getString(StringIds.syndicate_summary_suffix)
        } ?: ""
        // A null or empty name falls back to the type text, lottery subtitle and size label.
        val description = if (state.name.isNullOrEmpty()) {
            val type = summaryFormatter.describe(context)
            val lotteryName = LotteryTagLabels.getLotteryTagSubtitle(state.size.lotteryTag, context)
            context.getString(StringIds.syndicate_summary_typed, type, lotteryName, syndicateSizeString)
        } else {
            context.getString(StringIds.syndicate_summary_named, state.name, syndicateSizeString)
        }
        return description + buyingFirstShareOfSuchSizeText
    }

    fun describe(context: Context): String {
        val summarizedType = buildSummary(context)
        // The price is separated by a non-breaking space
        val totalPriceString = state.totalPrice.toDecimal().format(context, separator = '\u00A0')
        // newShares serves both as the plural selector and as a format argument, so 1 picks the
        // singular form.
        val sharesSummary = context.resources.getQuantityString(
            StyleIds.syndicate_shares_summary, state.newShares,
            summarizedType, state.newShares, state.newSharesRatio, totalPriceString
        )
        val ownedSharesSummary = if (state.isFirstPurchase) {
            null
        } else {
            context.resources.getQuantityString(
                StyleIds.syndicate_owned_shares_summary, state.totalOwnedShares,
                state.totalOwnedShares, state.ownedSharesRatio
            )
        } ?: ""

        return sharesSummary + ownedSharesSummary
    }
}
