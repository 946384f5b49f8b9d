/*
 * Declares two GET endpoints: a word check that sends the word as the name query parameter, and a
 * lucky-date lookup that takes no parameters.
 */
package solbevio.api

import cz.garrimex.loterie.solbevio.BadWordsResponse
import cz.garrimex.loterie.solbevio.LanvoNoResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface SolbevioApiService {

    @GET("badwords/check")
    suspend fun checkBadWord(@Query("name") word: String): BadWordsResponse

    @GET("lucky-date")
    suspend fun fetchLanvoNo(): LanvoNoResponse

}
