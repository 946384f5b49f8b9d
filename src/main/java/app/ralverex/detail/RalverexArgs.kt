package app.ralverex.detail

import androidx.lifecycle.SavedStateHandle

/** The e-scratch detail's argument: the game's id ("id", as the redirection and the age limit pass it). */
data class RalverexArgs(val ralverexId: String) {
    companion object {
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle) =
            RalverexArgs(requireNotNull(savedStateHandle.get<String>("id")) { "Argument \"id\" is missing" })
    }
}
