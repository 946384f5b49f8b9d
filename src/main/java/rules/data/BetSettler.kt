/*
 * Settles a rules bundle by computing a value for each selection-rules set of every bet type, then
 * persists the results through abstract hooks that a subclass provides. settleTicket handles the
 * bet types first, then saves each division, and finally saves the single rule entity.
 */
package rules.data

import app.lottery.rules.BetTypeEntity
import app.lottery.rules.BetTypeWithSelectionRules
import app.lottery.rules.DivisionEntity
import app.lottery.rules.RuleEntity
import app.lottery.rules.RulesWithChildEntities
import app.lottery.rules.SelectionRulesEntity
import cz.garrimex.loterie.lottery.LotteryTag

abstract class BetSettler {

    protected abstract suspend fun calculatePrize(selectionRules: SelectionRulesEntity): Long

    protected abstract suspend fun saveResult(bet: BetTypeEntity)

    protected abstract suspend fun saveDivisions(divisions: Array<RuleEntity>)

    protected abstract suspend fun saveSelection(selection: DivisionEntity)

    abstract suspend fun loadDraws(game: LotteryTag): RulesWithChildEntities

    abstract suspend fun loadSelections()

    open suspend fun settleTicket(rules: RulesWithChildEntities) {
        for (betRules in rules.betTypeEntities) {
            computeBetPayouts(betRules)
        }
        for (selection in rules.divisionEntities) {
            saveSelection(selection)
        }
        // Wrapped in a one-element array because saveDivisions takes an array.
        saveDivisions(arrayOf(rules.ruleEntity))
    }

    /**
     * Secondary and tertiary rules are optional. When either is absent its id is set to null, so
     * an entity that is reused loses any earlier value. The entity is changed in place before
     * saveResult.
     */
    private suspend fun computeBetPayouts(betRules: BetTypeWithSelectionRules) {
        val primarySelectionId = calculatePrize(betRules.primarySelectionRules)
        val secondarySelectionId = betRules.secondarySelectionRules?.let { secondaryRules ->
            calculatePrize(secondaryRules)
        }
        val tertiarySelectionId = betRules.tertiarySelectionRules?.let { tertiaryRules ->
            calculatePrize(tertiaryRules)
        }
        val betType = betRules.betTypeEntity
        betType.primarySelectionRuleId = primarySelectionId
        betType.secondarySelectionRuleId = secondarySelectionId
        betType.tertiarySelectionRuleId = tertiarySelectionId
        saveResult(betType)
    }
}
