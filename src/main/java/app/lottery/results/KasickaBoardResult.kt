/*
 * Board result tagged with a prize tier instead of an index, plus its matched numbers.
 */
package app.lottery.results

import app.garnolin.model2.PrizeTier

data class KasickaBoardResult(
    val boardType: PrizeTier,
    val matchingNumbers: List<Int>,
) : ResultEntry, MatchableBoard
