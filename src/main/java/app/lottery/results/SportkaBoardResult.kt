package app.lottery.results

import app.garnolin.model.MatchableItem

/**
 * Výsledek sportky
 */
data class SportkaBoardResult(
    val boardIndex: Int,
    val firstSetMatchingNumbers: SportkaBoardMatchingNumbers,
    val secondSetMatchingNumbers: SportkaBoardMatchingNumbers
) : ResultEntry, MatchableItem
