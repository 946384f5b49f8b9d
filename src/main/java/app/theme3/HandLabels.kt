/*
 * Maps each bet category to its localized display label by picking a string resource and resolving
 * it through the given context.
 */
package app.theme3

import android.content.Context
import app.bet.category.BetCategory
import ticketui.R

/**
 * Localized display label of the bet category.
 */
fun BetCategory.toLabel(context: Context): String = context.getString(
    when (this) {
        // With no else branch, this when must cover every BetCategory case, so adding a category
        // stops compilation until it gets a label here.
        BetCategory.SIX_OF_A_KIND -> R.string.bet_category_six_of_a_kind
        BetCategory.FIVE_OF_A_KIND -> R.string.bet_category_five_of_a_kind
        BetCategory.FOUR_OF_A_KIND -> R.string.bet_category_four_of_a_kind
        BetCategory.TRIPLES -> R.string.bet_category_triples
        BetCategory.PAIRS -> R.string.bet_category_pairs
        BetCategory.STRAIGHT -> R.string.bet_category_straight
        BetCategory.ONES -> R.string.bet_category_ones
        BetCategory.TWOS -> R.string.bet_category_twos
        BetCategory.THREES -> R.string.bet_category_threes
        BetCategory.FOURS -> R.string.bet_category_fours
        BetCategory.FIVES -> R.string.bet_category_fives
        BetCategory.SIXES -> R.string.bet_category_sixes
        BetCategory.EVEN -> R.string.bet_category_even
        BetCategory.ODD -> R.string.bet_category_odd
        BetCategory.LOW -> R.string.bet_category_low
        BetCategory.HIGH -> R.string.bet_category_high
    }
)
