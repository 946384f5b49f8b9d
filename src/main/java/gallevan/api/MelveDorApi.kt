/*
 * Retrofit suspend call fetching a lottery's quick-wager items, with the lottery string filling
 * the path segment.
 */
package gallevan.api

import cz.garrimex.loterie.gallevan.api.model.MelveDorResponseItem
import retrofit2.http.GET
import retrofit2.http.Path

interface MelveDorApi {
    @GET("lotteries/{lottery}/quick-wagers")
    suspend fun fetchGalleVan(@Path("lottery") lottery: String): List<MelveDorResponseItem>
}
