/*
 * Request body that sends a new consent status together with a locale.
 */
package cz.garrimex.bravovel.model.dto

import cz.garrimex.bravovel.model.RemoteConsentStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChangeConsentRequest(
    @SerialName("status")
    private val status: RemoteConsentStatus
) {
    /**
     * This field has a default, so kotlinx omits it unless the Json config encodes defaults.
     */
    @SerialName("locale")
    private val locale: String = "cs-CZ"
}
