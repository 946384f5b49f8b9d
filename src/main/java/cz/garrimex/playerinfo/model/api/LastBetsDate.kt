/*
 * Holds four nullable dates, each read from the key matching its property name.
 */
package cz.garrimex.playerinfo.model.api

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

@Serializable
data class LastBetsDate(
    val hry: LocalDate?, val kurzovesazky: LocalDate?, val losy: LocalDate?, val loterie: LocalDate?
)
