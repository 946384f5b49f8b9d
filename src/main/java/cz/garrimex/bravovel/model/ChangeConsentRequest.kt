/*
 * Gson body that sends a consent status.
 */
package cz.garrimex.bravovel.model

import com.google.gson.annotations.SerializedName

data class ChangeConsentRequest(
    @SerializedName("status")
    private val status: ConsentStatus
) {
    /**
     * Declared in the body, so it is fixed at cs-CZ and left out of equals and copy.
     */
    @SerializedName("locale") private val locale: String = "cs-CZ"
}
