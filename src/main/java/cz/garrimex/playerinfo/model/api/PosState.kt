/*
 * Reads the serial strings Y and N as APPROVED and REQUIRED.
 */
package cz.garrimex.playerinfo.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PosState {
    @SerialName("Y")
    APPROVED,
    @SerialName("N")
    REQUIRED
}
