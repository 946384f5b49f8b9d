/*
 * Converts lottery rules in two steps. toEntity turns an API RulesResponse into database entities:
 * a RuleEntity, bet type entities with their selection rules, and division entities. toDto turns
 * those stored entities into the domain LotteryRule. On the way in, each selection bound is picked
 * from the first non-null of several alternative response fields. The R6 bet types are merged into
 * one entity. On the way out, board ranges are rebuilt from the stored low/high pairs and the
 * child entities are mapped back. The class keeps no state between calls.
 */
package app.rules

import app.defaults.filterNotNullValues
import app.lottery.rules.BetTypeEntity
import app.lottery.rules.BetTypeWithSelectionRules
import app.lottery.rules.DivisionEntity
import app.lottery.rules.RuleEntity
import app.lottery.rules.RulesWithChildEntities
import app.lottery.rules.SelectionRulesEntity
import bet.types.BetTypeR6
import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.rules.api.response.BetTypeResponse
import cz.garrimex.loterie.rules.api.response.DivisionResponse
import cz.garrimex.loterie.rules.api.response.RulesResponse
import cz.garrimex.loterie.rules.api.response.SelectionRulesResponse
import lottery.rules.BetType
import lottery.rules.BetTypeRule
import lottery.rules.BoardNumberRange
import lottery.rules.DivisionBet
import lottery.rules.LotteryRule
import lottery.rules.RuleValue
import lottery.rules.findGameMode
import rules2.tagFromName

class RulesResponseMapper {

    /**
     * Produces one entity per response bet type, in input order; the secondary and tertiary rules
     * stay null when the response lacks them.
     */
    private fun toBetTypeEntities(tag: LotteryTag, betTypes: List<BetTypeResponse>) = betTypes.map {
        BetTypeWithSelectionRules(
            BetTypeEntity(
                lotteryTag = tag,
                betTypeId = BetType.fromBetTypeId(it.id),
                combinations = it.combinations
            ),
            it.primarySelectionsRules.toEntity(),
            it.secondarySelectionsRules?.toEntity(),
            it.tertiarySelectionsRules?.toEntity()
        )
    }

    private fun List<BetTypeWithSelectionRules>.toBetTypeRules() = map {
        // Keys 1, 2 and 3 stand for the primary, secondary and tertiary selection levels.
        BetTypeRule(
            betType = it.betTypeEntity.betTypeId,
            selectionsMap = mapOf(
                1 to it.primarySelectionRules.toDto(),
                2 to it.secondarySelectionRules?.toDto(),
                3 to it.tertiarySelectionRules?.toDto(),
            ).filterNotNullValues(),
            combinations = it.betTypeEntity.combinations
        )
    }

    /**
     * Returns a range only when both bounds are present. For example, 1.toRange(49) gives
     * BoardNumberRange(1, 49), while 1.toRange(null) gives null. filterNotNull only narrows the
     * two values to Int.
     */
    private fun Int?.toRange(another: Int?): BoardNumberRange? {
        val values = arrayOf(this, another)
        if (values.any { it == null }) return null
        val list = values.filterNotNull()
        return BoardNumberRange(list[0], list[1])
    }

    /**
     * Missing pairs are dropped before numbering, so keys are renumbered from 1 in order. For
     * example, primary 1–49, no secondary and tertiary 1–10 gives {1: 1–49, 2: 1–10}, not key 3.
     */
    private fun RuleEntity.buildRanges(): Map<Int, BoardNumberRange> {
        return sequenceOf(
            primarySelectionsLowNumber.toRange(primarySelectionsHighNumber),
            secondarySelectionsLowNumber.toRange(secondarySelectionsHighNumber),
            tertiarySelectionsLowNumber.toRange(tertiarySelectionsHighNumber),
            quaternarySelectionsLowNumber.toRange(quaternarySelectionsHighNumber)
        ).filterNotNull().mapIndexed { index, range ->
            index + 1 to range
        }.toMap()
    }

    private fun toDivisionEntities(tag: LotteryTag, divisionResponses: List<DivisionResponse>?): List<DivisionEntity> {
        // A null division list becomes empty, so a response without divisions stores no division
        // rows.
        val divisions = divisionResponses ?: listOf()
        return divisions.map {
            DivisionEntity(tag, it.number, it.name, it.fixedAmount)
        }
    }

    private fun List<DivisionEntity>.toDivisionBets() = map { DivisionBet(it.number, it.name, it.fixedAmount) }

    /**
     * A null drawNames list stays null instead of becoming empty; otherwise each name is resolved
     * through findGameMode.
     */
    private fun List<String>?.toGameModes() = this?.map { tagString ->
        tagString.findGameMode()
    }

    private fun SelectionRulesEntity.toDto() = RuleValue(numberOfSelections, numberOfUniqueSelections)

    private fun SelectionRulesResponse.toEntity() = SelectionRulesEntity(
        numberOfSelections = this.numberOfSelections,
        numberOfUniqueSelections = numberOfUniqueSelections
    )

    fun toEntity(response: RulesResponse): RulesWithChildEntities {
        val tag = response.name.tagFromName()

        // For RYCHLA_6 the response's maxBoards is ignored, so the result equals minBoards. Other
        // lotteries also fall back to minBoards when maxBoards is null. For example, with
        // minBoards 1 and maxBoards 10, RYCHLA_6 stores 1 and the others store 10.
        val mayBeMaxBoards = if (tag == LotteryTag.RYCHLA_6) null else response.maxBoards
        val maxBoards = mayBeMaxBoards ?: response.minBoards

        // Each bound takes the first non-null of the generic field and then the game-specific
        // fields, in the written order. For example, a null primary low with
        // selections626LowNumber 1 yields 1.
        val p1LowNumber =
            response.primarySelectionsLowNumber ?: response.selections626LowNumber ?: response.selectionsNumberLowNumber
        val p1HighNumber = response.primarySelectionsHighNumber ?: response.selections626HighNumber ?: response.selectionsNumberHighNumber
        val s1LowNumber =
            response.secondarySelectionsLowNumber ?: response.selectionsEvenOddLowNumber ?: response.selectionsColorLowNumber
        val s1HighNumber =
            response.secondarySelectionsHighNumber ?: response.selectionsEvenOddHighNumber ?: response.selectionsColorHighNumber
        val t1LowNumber = response.tertiarySelectionsLowNumber ?: response.selectionsLowHighLowNumber
        val t1HighNumber = response.tertiarySelectionsHighNumber ?: response.selectionsLowHighHighNumber

        // The primary bounds are required: requireNotNull throws IllegalArgumentException when
        // none of the candidate fields is set. The secondary and tertiary bounds may stay null,
        // and the quaternary pair is copied from the symbol fields. In the R6 branch the list
        // needs at least three bet types, or the index access throws. That branch stores a single
        // entity.
        return RulesWithChildEntities(
            ruleEntity = RuleEntity(
                lotteryTag = tag,
                basePrice = response.basePrice,
                minBoards = response.minBoards,
                maxBoards = maxBoards,
                quickPickAvailable = response.quickPickAvailable,
                durations = response.durations,
                maxDuration = response.maxDuration,
                primarySelectionsLowNumber = requireNotNull(p1LowNumber).toInt(),
                primarySelectionsHighNumber = requireNotNull(p1HighNumber).toInt(),
                secondarySelectionsLowNumber = s1LowNumber,
                secondarySelectionsHighNumber = s1HighNumber,
                tertiarySelectionsLowNumber = t1LowNumber,
                tertiarySelectionsHighNumber = t1HighNumber,
                quaternarySelectionsLowNumber = response.selectionsSymbolLowNumber,
                quaternarySelectionsHighNumber = response.selectionsSymbolHighNumber,
                stakes = response.stakes,
                drawNames = response.drawNames,
                multipliers = response.multipliers,
            ),
            betTypeEntities = if (response.betTypes.any { it.id is BetTypeR6 }) {
                // R6: a single bet type whose secondary and tertiary rules are the primary rules of the second and third bet types
                toBetTypeEntities(
                    tag,
                    listOf(
                        response.betTypes.first().copy(
                            secondarySelectionsRules = response.betTypes[1].primarySelectionsRules,
                            tertiarySelectionsRules = response.betTypes[2].primarySelectionsRules
                        )
                    )
                )
            } else {
                // Every bet type that is not R6 keeps its own entity, with the selection rules
                // exactly as received.
                toBetTypeEntities(tag, response.betTypes)
            },
            divisionEntities = toDivisionEntities(tag, response.divisions)
        )
    }

    /**
     * Maps the stored entities back without validation: values pass through, and board ranges and
     * bet type rules are rebuilt by the private helpers above.
     */
    fun toDto(entity: RulesWithChildEntities): LotteryRule {
        val ruleEntity = entity.ruleEntity
        return LotteryRule(
            basePrice = ruleEntity.basePrice,
            minBoards = ruleEntity.minBoards,
            maxBoards = ruleEntity.maxBoards,
            quickPickAvailable = ruleEntity.quickPickAvailable,
            durations = ruleEntity.durations,
            maxDuration = ruleEntity.maxDuration,
            boardRanges = ruleEntity.buildRanges(),
            stakes = ruleEntity.stakes,
            multipliers = ruleEntity.multipliers,
            drawNames = ruleEntity.drawNames.toGameModes(),
            betTypes = entity.betTypeEntities.toBetTypeRules(),
            divisions = entity.divisionEntities.toDivisionBets()
        )
    }
}
