package app.consents

import cz.garrimex.bravovel.model.Consent

/**
 * What the consents screen shows: a spinner until the consents and the login state are read, then the consents.
 */
sealed interface ConsentsUiState {
    data object Loading : ConsentsUiState

    data class Loaded(
        val consents: List<Consent>,
        val isLoggedIn: Boolean,
        val deviceAuthKey: String?,
    ) : ConsentsUiState
}
