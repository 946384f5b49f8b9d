/*
 * Division named by a dice-like figure category, which keeps the raw text as its value.
 * figureByName is the lookup SelectionParser uses: it only checks keys against lowercased input,
 * and each key maps to a BetCategory. Some keys are words and others are digit lists joined by
 * semicolons; a key must be written in lowercase to ever be matched.
 */
package lottery.rules

import app.bet.category.BetCategory

data class LannoriaFigureDivision(
    val figure: BetCategory,
    override val value: String
) : DivisionName(value) {
    companion object {
        val figureByName = mapOf(
            "sestice" to BetCategory.SIX_OF_A_KIND,
            "petice" to BetCategory.FIVE_OF_A_KIND,
            "ctverice" to BetCategory.FOUR_OF_A_KIND,
            "dve trojice" to BetCategory.TRIPLES,
            "tri dvojice" to BetCategory.PAIRS,
            "1;2;3;4;5;6" to BetCategory.STRAIGHT,
            "jednicky" to BetCategory.ONES,
            "dvojky" to BetCategory.TWOS,
            "trojky" to BetCategory.THREES,
            "ctyrky" to BetCategory.FOURS,
            "petky" to BetCategory.FIVES,
            "sestky" to BetCategory.SIXES,
            "2;4;6" to BetCategory.EVEN,
            "1;3;5" to BetCategory.ODD,
            "1;2;3" to BetCategory.LOW,
            "4;5;6" to BetCategory.HIGH,
        )
    }
}
