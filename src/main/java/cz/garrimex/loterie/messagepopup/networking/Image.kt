package cz.garrimex.loterie.messagepopup.networking

import qj.g_2
import qj.i_2

/**
 * url is nullable, so a response without "url" still yields an Image.
 */
@i_2(generateAdapter = true)
data class Image(
    @g_2(name = "url") val url: String?
)
