package app.ralverex.model

import app.home.GameCategory
import ralverex.detail.Orientation

/**
 * A ralverex row as the lists read it, with the player's favourite id when the game is one.
 */
data class RalverexListItem(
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
    val idIfFavourite: Long?,
)
