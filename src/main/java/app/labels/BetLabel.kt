/*
 * Builds the displayed label for a bet value by choosing a localized string template from the
 * input type. For stakes and R6 sub-games, the optional R6 game also selects the template and
 * supplies a sub-game name that is placed before the value.
 */
package app.labels

import android.content.Context
import app.model.title.InputType
import app.resources.StringIds
import cz.garrimex.loterie.lottery.R6Game

class BetLabel(
    private val value: CharSequence, private val inputType: InputType, private val game: R6Game?
) {

    /**
     * Kings game, combi stakes and heat level return null, so callers must handle a missing label.
     * Multiplier, figures and duration return the raw value without any template.
     */
    fun label(context: Context): CharSequence? {
        return when (inputType) {
            InputType.PRIMARY_NUMBERS -> context.getString(StringIds.primaryNumbersLabel, value)
            InputType.SECONDARY_NUMBERS -> context.getString(StringIds.secondaryNumbersLabel, value)
            InputType.TERTIARY_NUMBERS -> context.getString(StringIds.tertiaryNumbersLabel, value)
            InputType.STAKE -> stakeText(context)
            InputType.SUMS -> context.getString(StringIds.sumsLabel, value)
            InputType.MULTIPLIER,
            InputType.FIGURES,
            InputType.DURATION,
                -> value

            InputType.KINGS_GAME, InputType.COMBI_STAKES, InputType.HEAT_LEVEL -> null
            InputType.R6_SUB_GAME -> {
                context.getString(StringIds.subGameLabel, subGameText(game, context), value)
            }
        }
    }

    /**
     * A null game uses the plain stake template. Each of the three R6 games uses the same sub-game
     * template and differs only in the game name inserted ahead of the value.
     */
    private fun stakeText(context: Context): String {
        val subGameText = subGameText(game, context)
        return when (game) {
            null -> context.getString(StringIds.stakeLabel, value)
            R6Game.MAIN -> context.getString(
                StringIds.subGameStakeLabel, subGameText, value
            )

            R6Game.EVEN_ODD -> context.getString(
                StringIds.subGameStakeLabel,
                subGameText,
                value
            )

            R6Game.SMALL_HIGH -> context.getString(
                StringIds.subGameStakeLabel, subGameText, value
            )
        }
    }

    /**
     * Maps each R6 game to its localized name, or returns null when no game is set.
     */
    private fun subGameText(
        game: cz.garrimex.loterie.lottery.R6Game?, context: Context
    ): String? {
        return when (game) {
            null -> null
            cz.garrimex.loterie.lottery.R6Game.MAIN -> context.getString(StringIds.mainGameName)
            cz.garrimex.loterie.lottery.R6Game.EVEN_ODD -> context.getString(
                StringIds.evenOddGameName
            )

            cz.garrimex.loterie.lottery.R6Game.SMALL_HIGH -> context.getString(
                StringIds.smallHighGameName
            )
        }
    }
}
