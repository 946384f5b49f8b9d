package app.numbers

import android.content.Context
import app.defaults.formatAmount
import app.drawing.AnimatedCube
import app.drawing.DrawUiState
import app.drawing.ReadyForConfirmationCube
import app.drawing.WaitingCube
import app.lottery.DrawableIds

/** The icon and texts of one cube column of the draw screen, read off the cube's state. */
class StateResolver(private val context: Context) {

    fun iconRes(cube: DrawUiState): Int =
        if (cube is AnimatedCube && cube.matchedNumbersCount > 0) DrawableIds.winIcon else DrawableIds.logo

    /** The stake of a bet; empty for a cube without one. */
    fun title(cube: DrawUiState): String =
        when (cube) {
            is AnimatedCube -> cube.stake.formatAmount(context)
            is WaitingCube -> cube.stake.formatAmount(context)
            is ReadyForConfirmationCube -> cube.stake.formatAmount(context)
            else -> ""
        }

    /** The bet's numbers. */
    fun value(cube: DrawUiState): String =
        when (cube) {
            is AnimatedCube -> cube.numbers.joinToString(" ")
            is WaitingCube -> cube.numbers.joinToString(" ")
            else -> ""
        }

    /** Matched numbers once shown, else the draws left. */
    fun label(cube: DrawUiState): String =
        when (cube) {
            is AnimatedCube ->
                if (cube.isShowingMatchedNumbers) "${cube.matchedNumbersCount}/${cube.maxSelectionCount}" else cube.drawsLeft.toString()
            is WaitingCube -> cube.drawsLeft.toString()
            else -> ""
        }
}
