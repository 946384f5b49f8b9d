/*
 * Holds one homepage item from remote config. Tags, image fit mode and image URL are required,
 * while link, texts, visibility and description may be null.
 */
package cz.garrimex.loterie.remoteconfig.model

import app.image.HomepageTagLottery
import app.image.ImageFitMode
import app.image.ItemAction
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true pairs this class with HomepageItemResponseJsonAdapter, which enforces the
 * non-null fields when reading.
 */
@JsonClass(generateAdapter = true)
data class HomepageItemResponse(
    @Json(name = "tags") val tags: List<ItemAction>,
    @Json(name = "size") val size: ImageFitMode,
    @Json(name = "imageUrl") val imageUrl: String,
    @Json(name = "altImageUrl") val altImageUrl: String?,
    @Json(name = "link") val link: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "textFirstLine") val textFirstLine: String?,
    @Json(name = "textSecondLine") val textSecondLine: String?,
    @Json(name = "isVisible") val isVisible: Boolean?,
    @Json(name = "contentDescription") val contentDescription: String?,
) {
    // First tag that refers to a lottery, if any.
    val firstTagItem: HomepageTagLottery?
        get() = tags.firstNotNullOfOrNull { it as? HomepageTagLottery }
}
