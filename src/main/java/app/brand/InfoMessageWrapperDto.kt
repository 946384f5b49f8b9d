/*
 * Serializable wrapper mapping the JSON keys "inAppMessage" and "overlay" to two message DTOs,
 * either of which may be null.
 */
package app.brand

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InfoMessageWrapperDto(
    @SerialName("inAppMessage") val softInfoMessage: SoftInfoMessageDto?,
    @SerialName("overlay") val cyveDexMessage: CyveDexMessageDto?,
)
