/*
 * Translates between the numeric codes 1 to 16 and bet categories, in both directions.
 */
package app.ticket.codes

import app.bet.category.BetCategory

/**
 * Codes outside 1..16, such as 0 or 17, give null.
 */
internal fun fromCode(code: Int) = when (code) {
    1 -> BetCategory.SIX_OF_A_KIND
    2 -> BetCategory.FIVE_OF_A_KIND
    3 -> BetCategory.FOUR_OF_A_KIND
    4 -> BetCategory.TRIPLES
    5 -> BetCategory.PAIRS
    6 -> BetCategory.STRAIGHT
    7 -> BetCategory.ONES
    8 -> BetCategory.TWOS
    9 -> BetCategory.THREES
    10 -> BetCategory.FOURS
    11 -> BetCategory.FIVES
    12 -> BetCategory.SIXES
    13 -> BetCategory.EVEN
    14 -> BetCategory.ODD
    15 -> BetCategory.LOW
    16 -> BetCategory.HIGH
    else -> null
}

/**
 * There is no else branch, so a new BetCategory value stops this from compiling until it gets a
 * code. Keep the numbers the exact inverse of fromCode.
 */
internal fun BetCategory.toCode() = when (this) {
    BetCategory.SIX_OF_A_KIND -> 1
    BetCategory.FIVE_OF_A_KIND -> 2
    BetCategory.FOUR_OF_A_KIND -> 3
    BetCategory.TRIPLES -> 4
    BetCategory.PAIRS -> 5
    BetCategory.STRAIGHT -> 6
    BetCategory.ONES -> 7
    BetCategory.TWOS -> 8
    BetCategory.THREES -> 9
    BetCategory.FOURS -> 10
    BetCategory.FIVES -> 11
    BetCategory.SIXES -> 12
    BetCategory.EVEN -> 13
    BetCategory.ODD -> 14
    BetCategory.LOW -> 15
    BetCategory.HIGH -> 16
}

/** The two tables above as its callers name them. */
object DiceCombinationCodes {
    fun toCode(category: BetCategory) = category.toCode()

    /**
     * The package-qualified name calls the top-level function. An unqualified call would resolve
     * to this member and recurse.
     */
    fun fromCode(code: Int) = app.ticket.codes.fromCode(code)
}
