/*
 * Derives pick counts for a SyndicateSize from its boardType and a LotteryRule, and converts sizes
 * to game-independent categories and back, using a GameKind's tag to pick the game.
 */
package lottery.syndicate.convert

import app.bets.model.GameKind
import app.bets.model.asTag
import app.board.NormalBoard
import app.board.SystemBoard
import app.model.draw.SyndicateSizeCategory
import cz.garrimex.loterie.ticket.syndicate.SyndicateSize
import lottery.rules.LotteryRule

/**
 * NormalBoard reads specificValue(1), defaulting null to 0; SystemBoard needs non-null
 * primarySelections or throws NullPointerException; other boards throw.
 */
fun SyndicateSize.getPicksCount(
    rule: LotteryRule
): Int {
    return when (boardType) {
        is NormalBoard -> rule.specificValue(1) ?: 0
        is SystemBoard -> boardType.primarySelections!!
        else -> error("other types are not available!")
    }
}

/**
 * Unlike getPicksCount, null passes through, so callers must handle a missing bonus count.
 */
fun SyndicateSize.getBonusPicksCount(
    rule: LotteryRule
): Int? {
    return when (boardType) {
        is NormalBoard -> rule.specificValue(2)
        is SystemBoard -> boardType.secondarySelections
        else -> error("other types are not available!")
    }
}

fun SyndicateSize.toSizeCategory(): SyndicateSizeCategory {
    // No else branch, so this compiles only while every SyndicateSize constant is listed; there is
    // no Sportka XXL constant.
    return when (this) {
        SyndicateSize.EUROJACKPOT_S,
        SyndicateSize.SPORTKA_S -> SyndicateSizeCategory.S

        SyndicateSize.EUROJACKPOT_M,
        SyndicateSize.SPORTKA_M -> SyndicateSizeCategory.M

        SyndicateSize.EUROJACKPOT_L,
        SyndicateSize.SPORTKA_L -> SyndicateSizeCategory.L

        SyndicateSize.EUROJACKPOT_XL,
        SyndicateSize.SPORTKA_XL -> SyndicateSizeCategory.XL

        SyndicateSize.EUROJACKPOT_XXL -> SyndicateSizeCategory.XXL
    }
}

fun SyndicateSizeCategory.toSyndicateSize(
    gameName: GameKind
): SyndicateSize {
    val tag = gameName.asTag()

    val gameFilter = when (this) {
        SyndicateSizeCategory.S -> setOf(SyndicateSize.SPORTKA_S, SyndicateSize.EUROJACKPOT_S)
        SyndicateSizeCategory.M -> setOf(SyndicateSize.SPORTKA_M, SyndicateSize.EUROJACKPOT_M)
        SyndicateSizeCategory.L -> setOf(SyndicateSize.SPORTKA_L, SyndicateSize.EUROJACKPOT_L)
        SyndicateSizeCategory.XL -> setOf(SyndicateSize.EUROJACKPOT_XL, SyndicateSize.SPORTKA_XL)
        SyndicateSizeCategory.XXL -> setOf(SyndicateSize.EUROJACKPOT_XXL)
    }
    // first throws NoSuchElementException when no candidate's lotteryTag matches; XXL has only one
    // candidate, so other tags fail there.
    return gameFilter.first { item -> item.lotteryTag == tag }
}
