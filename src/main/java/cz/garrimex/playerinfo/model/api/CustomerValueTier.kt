/*
 * Holds four strings, each read from the key matching its property name.
 */
package cz.garrimex.playerinfo.model.api

import kotlinx.serialization.Serializable

@Serializable
data class CustomerValueTier(val hry: String, val kurzovesazky: String, val losy: String, val loterie: String)
