package app.ralverex.db

/**
 * One row of the favoriteRalverex table: the player's favourite game id at its list position.
 */
data class FavoriteRalverex(
    val position: Long,
    val idIfFavourite: Long,
)
