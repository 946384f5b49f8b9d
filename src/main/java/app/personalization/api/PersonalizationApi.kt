/*
 * A single suspend Retrofit call that posts a personalization body to the relative path
 * personalization/online and returns the parsed response.
 */
package app.personalization.api

import retrofit2.http.Body
import retrofit2.http.POST
import cz.garrimex.loterie.personalization.data.PersonalizationRequestBody
import cz.garrimex.loterie.personalization.data.PersonalizationResponse

interface PersonalizationApi {

    @POST("personalization/online")
    suspend fun submitPersonalization(@Body body: PersonalizationRequestBody): PersonalizationResponse
}
