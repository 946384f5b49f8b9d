/*
 * Maps a remote consent state to a serial name and a boolean.
 */
package cz.garrimex.bravovel.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class RemoteConsentStatus(val booleanValue: Boolean) {
    @SerialName("consented")
    CONSENTED(true),
    @SerialName("revoked")
    REVOKED(false),
    UNKNOWN(false);

    companion object
}
