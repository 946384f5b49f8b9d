/*
 * Consent states with a boolean form where only CONSENTED is true; UNKNOWN has no name override,
 * so Gson uses its constant name.
 */
package cz.garrimex.bravovel.model

import com.google.gson.annotations.SerializedName

enum class ConsentStatus(val booleanValue: Boolean) {
    @SerializedName("consented")
    CONSENTED(true),

    @SerializedName("revoked")
    REVOKED(false),

    UNKNOWN(false)
}
