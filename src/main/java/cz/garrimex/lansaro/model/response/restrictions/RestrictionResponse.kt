/*
 * Decodes one entry of the PlayerRestrictions list, keeping only its ReasonID key.
 */
package cz.garrimex.lansaro.model.response.restrictions

import cz.garrimex.lansaro.model.response.ReasonId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import lansaro.serializer.ReasonIdSerializer

/**
 * ReasonIdSerializer, not the default serializer, turns the raw ReasonID value into a ReasonId.
 */
@Serializable
internal data class RestrictionResponse(
    @SerialName("ReasonID")
    @Serializable(with = ReasonIdSerializer::class)
    val reasonId: ReasonId?,
)
