/*
 * Loads one game by id through GamesApi. A successful response returns its body, a successful
 * empty body throws NoSuchElementException, and any other status throws HttpException carrying the
 * response.
 */
package app.games

import cz.garrimex.loterie.casino.game.data.model.GameResponse
import retrofit2.HttpException
import java.util.NoSuchElementException

class GameRepository(private val gamesApi: GamesApi) {

    suspend fun fetchGame(gameId: String): GameResponse {
        val response = gamesApi.fetchGame(gameId)
        val body = response.body()
        return when {
            response.isSuccessful && body == null -> throw NoSuchElementException("The game with id $gameId does not exist!")
            response.isSuccessful -> body!!
            else -> throw HttpException(response)
        }
    }
}
