package betting2

import androidx.lifecycle.SavedStateHandle
import cz.garrimex.loterie.bettingapi.betting.BetErrorType

/**
 * Navigation arguments of the submit-bet error dialog: the error type that the overview's
 * directions put under the key "type".
 */
data class BetErrorArgs(
    val betErrorType: BetErrorType
) {
    companion object {
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BetErrorArgs {
            val type: BetErrorType = requireNotNull(savedStateHandle["type"]) {
                "Required argument \"type\" is missing and does not have an android:defaultValue"
            }
            return BetErrorArgs(type)
        }
    }
}
