/*
 * Serializable player record: an id, a status read through StatusJsonSerializer, and two
 * verification flags.
 */
package cz.garrimex.playerinfo.model.api

import kotlinx.serialization.Serializable
import app.serialization2.StatusJsonSerializer

@Serializable
data class PlayerStatus (
    val playerid: String,
    @Serializable(with = StatusJsonSerializer::class)
    val status: Status,
    val cddverificationflag: CddState,
    val posverificationflag: PosState
)
