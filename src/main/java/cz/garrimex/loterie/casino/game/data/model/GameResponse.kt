package cz.garrimex.loterie.casino.game.data.model

import com.squareup.moshi.JsonClass
import ralverex.detail.Orientation

/** One casino game as GamesApi returns it; GameViewModel reads these four fields. */
@JsonClass(generateAdapter = true)
data class GameResponse(
    val id: Int,
    val name: String,
    val codeName: String,
    val orientation: Orientation,
)
