package rating2

/**
 * Rating entity
 * @param playerId id of the player
 */
data class RatingEntity(
    val id: String,
    val playerId: String,
)
