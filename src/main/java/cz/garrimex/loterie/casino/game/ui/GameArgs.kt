/*
 * Carries the casino game detail's single navigation argument and rebuilds it from a
 * SavedStateHandle.
 */
package cz.garrimex.loterie.casino.game.ui

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the casino game detail. gameId is required and must not be null.
 */
data class GameArgs(
    val gameId: String
) : NavArgs {

    companion object {
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GameArgs {
            // The contains check tells a key that was never put from one put as null, so each case
            // gets its own message: no gameId at all reports it missing, while gameId stored as
            // null reports a null value.
            if (!savedStateHandle.contains("gameId")) {
                throw IllegalArgumentException(
                    "Required argument \"gameId\" is missing and does not have an android:defaultValue"
                )
            }
            val __gameId = savedStateHandle.get<String>("gameId")
                ?: throw IllegalArgumentException(
                    "Argument \"gameId\" is marked as non-null but was passed a null value"
                )
            return GameArgs(__gameId)
        }
    }
}
