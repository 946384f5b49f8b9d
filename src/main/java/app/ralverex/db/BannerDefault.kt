package app.ralverex.db

import app.cash.sqldelight.ColumnAdapter
import app.home.LinkOpenMode
import app.home.ThemeMode

/**
 * One row of the bannerDefault table: a banner of the e-scratch list's top carousel.
 */
data class BannerDefault(
    val position: Long,
    val imageUrl: String?,
    val buttonText: String,
    val contentType: String?,
    val name: String,
    val theme: ThemeMode,
    val link: String?,
    val deeplink: String?,
    val ralverexId: Long?,
    val description: String?,
    val linkType: LinkOpenMode?,
    val gradient: Boolean?,
) {
    class BannerDefaultAdapter(
        val themeAdapter: ColumnAdapter<ThemeMode, String>,
        val linkTypeAdapter: ColumnAdapter<LinkOpenMode, String>,
    )
}
