package cz.garrimex.loterie.gallevan.evtavio.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrimex.loterie.lottery.LotteryTag
import app.di2.BannerAction
import app.di2.BannerLink
import app.di2.BannerOther

/**
 * Every field except theme may be null or absent. A missing or null theme makes parsing fail.
 * action is computed once, when the object is built.
 */
@JsonClass(generateAdapter = true)
data class Banner(
    @Json(name = "bodyText")
    val bodyText: String?,
    @Json(name = "bodySubtext")
    val bodySubtext: String?,
    @Json(name = "buttonText")
    val buttonText: String?,
    @Json(name = "deeplink")
    val deeplink: String?,
    @Json(name = "game")
    val game: LotteryTag?,
    @Json(name = "imageUrl")
    val imageUrl: String?,
    @Json(name = "link")
    val link: String?,
    @Json(name = "gradient")
    val gradient: Boolean?,
    @Json(name = "theme")
    val theme: Theme
) {
    // The deeplink takes precedence; otherwise the link is used (empty when absent).
    val action: BannerAction =
        if (deeplink != null) BannerLink(deeplink) else BannerOther(link ?: "")
}
