package app.ralverex.db

import app.cash.sqldelight.ColumnAdapter
import app.home.GameCategory
import ralverex.detail.Orientation

/**
 * One row of the ralverex table: an e-scratch game in one of the cached lists (type).
 */
data class Ralverex(
    val position: Long,
    val type: GameCategory,
    val id: Long,
    val codeName: String?,
    val name: String,
    val price: Long?,
    val imageUrl: String?,
    val subtitle: String,
    val prizeText: String?,
    val maxPrize: Long?,
    val orientation: Orientation,
) {
    class RalverexAdapter(
        val typeAdapter: ColumnAdapter<GameCategory, String>,
        val orientationAdapter: ColumnAdapter<Orientation, String>,
    )
}
