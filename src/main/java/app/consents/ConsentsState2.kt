package app.consents

import cz.garrimex.bravovel.model.Consent

/**
 * What the consents screen shows: a spinner until the consents and the login state are read, then the consents.
 */
sealed interface ConsentsState2 {
    data object Loading : ConsentsState2

    data class Loaded(
        val consents: List<Consent>,
        val isLoggedIn: Boolean,
        val deviceAuthKey: String?,
    ) : ConsentsState2
}
