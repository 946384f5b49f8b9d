package panicbutton2

import app.model.screen.PermanentExclusion

/**
 * The permanent exclusion screen's state: its texts loading, shown (with the code request running and the
 * consent given or not), or the error of their load.
 */
sealed interface PermanentExclusionState {
    data object Progress : PermanentExclusionState

    data class Content(
        val model: PermanentExclusion,
        val loadingVisible: Boolean,
        val checked: Boolean,
    ) : PermanentExclusionState

    data class Error(val throwable: Throwable) : PermanentExclusionState
}
