/*
 * Wraps one PlayerStatus under a data key, matching a JSON envelope.
 */
package cz.garrimex.playerinfo.model.api

import kotlinx.serialization.Serializable

@Serializable
data class PlayerStatusResponse (
    val data: PlayerStatus
)
