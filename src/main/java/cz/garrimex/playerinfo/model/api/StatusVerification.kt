/*
 * Verification values, encoded by their constant names since none has a SerialName.
 */
package cz.garrimex.playerinfo.model.api

import kotlinx.serialization.Serializable

@Serializable
enum class StatusVerification {
    VERIFIED,
    UNVERIFIED,
}
