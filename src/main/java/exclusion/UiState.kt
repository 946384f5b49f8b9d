/*
 * Models the three screen states as a sealed set, so a when over UiState needs no else branch.
 */
package exclusion

import app.model.screen.LongExclusion as LongExclusionModel

sealed interface UiState {
    data object Progress : UiState

    data class Error(
        val throwable: Throwable,
    ) : UiState

    data class Content(
        val longExclusion: LongExclusionModel,
        val loadingVisible: Boolean,
        val selectedPeriod: String?,
    ) : UiState
}
