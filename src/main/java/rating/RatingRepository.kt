package rating

import app.user.data.TicketRepository
import cz.garrimex.loterie.questionnaire.api.RatingSendRequest
import questionnaire.QuestionnaireApi
import rating2.RatingDao
import rating2.RatingEntity

class RatingRepository(
    private val userDao: TicketRepository,
    private val api: QuestionnaireApi,
    private val dao: RatingDao
) {

    // Returns the questionnaire id only when it should be shown and has not been stored yet.
    suspend fun loadRatingInfo(playerId: String): String? {
        // The API is called every time, even when this player already has a stored entry.
        val plan = api.getRatingInfo()
        val ratingId = plan.questionnaireGuid
        return if (plan.show && !dao.exists(ratingId, playerId)) {
            ratingId
        } else {
            null
        }
    }

    suspend fun saveRatingUser(playerId: String) {
        val user = userDao.refreshTickets()
        // A null user still gets an insert, with an empty player id.
        val userPlayerId = user?.playerId ?: ""

        dao.insert(RatingEntity(playerId, userPlayerId))
    }

    suspend fun sendRating(comment: String, ratingId: String, rating: Int) {
        val user = userDao.refreshTickets()
        // Without a user the request is still sent, with an empty token.
        val token = user?.token ?: ""

        api.sendRating(
            RatingSendRequest(
                playerId = token,
                questionnaireGuid = ratingId,
                comment = comment,
                value = rating
            )
        )
    }
}
