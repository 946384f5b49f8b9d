/*
 * Models one banner decoded from serialized response data, with each property read from the key
 * named in its @SerialName.
 */
package cz.garrimex.lansaro.model.response.bonus

import app.consent3.LinkType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only gameId, targetUrl and the two button texts may decode as null.
 */
@Serializable
data class Banner(
    @SerialName("GameID") val gameId: Int?,
    @SerialName("LinkType") val linkType: LinkType,
    @SerialName("Source") val source: String,
    @SerialName("TargetURL") val targetUrl: String?,
    @SerialName("ActionButtonPositiveText") val buttonPositiveText: String?,
    @SerialName("ActionButtonNegativeText") val buttonNegativeText: String?
)
