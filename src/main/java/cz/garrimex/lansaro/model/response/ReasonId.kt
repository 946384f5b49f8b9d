/*
 * Two-value reason enum whose JSON mapping is delegated to ReasonIdSerializer.
 */
package cz.garrimex.lansaro.model.response

import kotlinx.serialization.Serializable
import lansaro.serializer.ReasonIdSerializer

@Serializable(with = ReasonIdSerializer::class)
enum class ReasonId {
    RESTRICTED,
    UNKNOWN
}
