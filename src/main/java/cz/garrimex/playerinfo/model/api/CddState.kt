/*
 * Decodes the verification state from its exact serialized text name.
 */
package cz.garrimex.playerinfo.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Additional verification state.
 */
@Serializable
enum class CddState {
    @SerialName("Approved")
    APPROVED,

    @SerialName("Required")
    REQUIRED,

    /**
     * Matches the text "null", not a JSON null.
     */
    @SerialName("null")
    NOT_AVAILABLE
}
