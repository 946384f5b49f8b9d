package cz.garrimex.playerinfo.model.api

import Lr.j_2
import kotlinx.serialization.Serializable

/**
 * No defaults: with default Json settings each key must appear, though it may be null.
 */
@Serializable
data class LastBetsDate(
    val hry: j_2?, val kurzovesazky: j_2?, val losy: j_2?, val loterie: j_2?
)
