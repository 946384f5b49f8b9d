package cz.garrimex.loterie.messagepopup.networking

import qj.g_2
import qj.i_2

/**
 * Only frequency and id are required. Its adapter throws when either is null or missing.
 */
@i_2(generateAdapter = true)
internal data class MessagePopupResponse(
    @g_2(name = "cta") val cta: Cta?,
    @g_2(name = "frequency") val frequency: Int,
    @g_2(name = "id") val id: String,
    @g_2(name = "images") val images: List<Image>?,
    @g_2(name = "onboardedBefore") val onboardedBefore: String?
)
