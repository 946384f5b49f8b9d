/*
 * Retrofit endpoints that fetch questionnaire rating info and post a rating response. Both are
 * suspend functions, so they must be called from a coroutine.
 */
package questionnaire

import cz.garrimex.loterie.questionnaire.api.RatingInfoResponse
import cz.garrimex.loterie.questionnaire.api.RatingSendRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface QuestionnaireApi {

  @GET("questionnaire")
  suspend fun getRatingInfo(): RatingInfoResponse

  @POST("questionnaire/app-response")
  suspend fun sendRating(@Body request: RatingSendRequest)
}
