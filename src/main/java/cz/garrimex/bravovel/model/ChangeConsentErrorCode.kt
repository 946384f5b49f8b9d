/*
 * Gson reads the JSON codes DependentExisting and RequiredMissing into these two constants.
 */
package cz.garrimex.bravovel.model

import com.google.gson.annotations.SerializedName

enum class ChangeConsentErrorCode {
    @SerializedName("DependentExisting")
    DEPENDENT_EXISTING,
    @SerializedName("RequiredMissing")
    REQUIRED_MISSING
}
