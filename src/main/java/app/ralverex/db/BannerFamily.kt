package app.ralverex.db

import app.cash.sqldelight.ColumnAdapter
import app.home.ThemeMode

/**
 * One row of the bannerFamily table: a banner of the e-scratch list's family carousel.
 */
data class BannerFamily(
    val position: Long,
    val imageUrl: String?,
    val headline: String,
    val family: String,
    val description: String?,
    val contentType: String?,
    val theme: ThemeMode,
    val buttonText: String,
    val price: Long?,
    val ralverexId: Long?,
) {
    class BannerFamilyAdapter(
        val themeAdapter: ColumnAdapter<ThemeMode, String>,
    )
}
