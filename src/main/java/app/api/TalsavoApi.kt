/*
 * Declares one suspending Retrofit GET on the relative path multiwagers, whose JSON array is
 * decoded into a list of TalsavoResponse.
 */
package app.api

import cz.garrimex.loterie.selbelor.melnoro.model.response.TalsavoResponse
import retrofit2.http.GET

interface TalsavoApi {

    @GET("multiwagers")
    suspend fun fetchMelnoro(): List<TalsavoResponse>
}
