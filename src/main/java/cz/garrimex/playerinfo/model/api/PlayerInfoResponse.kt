/*
 * Unwraps a response whose payload sits under the "data" key into content.
 */
package cz.garrimex.playerinfo.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class PlayerInfoResponse(@SerialName("data") val content: PlayerInfo)
