/*
 * Bet input for choosing stakes per number of selections. selectedStakes maps a selection count to
 * a stake. numbersSize sets how many rows are enabled. betItems renders a KASICKA title followed
 * by five stake rows. isSelectable weighs each chosen stake by the number of combinations.
 */
package app.model.title

import app.math.Combinatorics
import cz.garrimex.loterie.lottery.LotteryTag
import java.math.BigDecimal
import lottery.rules.LotteryRule
import ui.display.CombiStakeItem
import app.board.items.ListItem
import ui.display.TitleDisplayItem

class CombiStakesItem(
    val selectedStakes: MutableMap<Int, Int>,
    var numbersSize: Int,
    private val rule: LotteryRule,
    override val inputType: InputType = InputType.COMBI_STAKES
) :
    BetInputProvider, Selectable {
    override val betItems: List<ListItem>
        get() {
            // Rows up to at least 3 are always enabled. With numbersSize 2, rows 1–3 are enabled;
            // with numbersSize 4, rows 1–4 are.
            val maxRows = numbersSize.coerceAtLeast(3)

            val items = arrayListOf<ListItem>(
                TitleDisplayItem(
                    lotteryTag = LotteryTag.KASICKA,
                    titleType = StakeTitle(LotteryTag.KASICKA),
                    showDelete = false,
                    inputType = inputType
                )
            )

            // There are always exactly five rows, numbered 1 to 5, whatever numbersSize is.
            items.addAll((1..5).map { row: Int ->
                CombiStakeItem(
                    numberOfSelections = row,
                    selectedStake = selectedStakes[row]?.toBigDecimal() ?: BigDecimal.ZERO,
                    possibleStakes = rule.stakes ?: emptyList(),
                    enabled = row <= maxRows
                )
            })

            return items
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombiStakesItem) return false
        if (selectedStakes != other.selectedStakes) return false
        if (numbersSize != other.numbersSize) return false
        if (rule != other.rule) return false
        if (inputType != other.inputType) return false
        return true
    }

    /**
     * The hash depends on the mutable selectedStakes and the var numbersSize, so it changes
     * whenever either changes.
     */
    override fun hashCode(): Int {
        var result = selectedStakes.hashCode()
        result = 31 * result + numbersSize
        result = 31 * result + rule.hashCode()
        result = 31 * result + inputType.hashCode()
        return result
    }

    override fun toString(): String {
        return "CombiStakes(selectedStakes=$selectedStakes, numbersSize=$numbersSize, rule=$rule, inputType=$inputType)"
    }

    /**
     * Sums binomial(numbersSize, k) × stake over the entries. With numbersSize 5 and {2:1, 3:2},
     * that is 10×1 + 10×2 = 30, which is at least 10, so true. An empty map gives 0, so false.
     */
    override fun isSelectable() =
        selectedStakes.map { Combinatorics.binomial(numbersSize, it.key) * it.value.toLong() }
            .sum() >= 10
}
