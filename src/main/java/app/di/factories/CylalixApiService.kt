/*
 * Declares suspend Retrofit calls to list, search, count, create and update syndicates and to
 * fetch one wager. Paths are relative to the base URL set in SyndicateApiModule.buildRetrofit, and
 * replies are parsed by its Moshi converter. A nullable query parameter left null is dropped from
 * the URL, so callers pass only the filters they set.
 */
package app.di.factories

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import cz.garrimex.loterie.cylalix.services.model.create.request.CreateSyndicateRequest
import cz.garrimex.loterie.cylalix.services.model.detail.ObreVexResponse
import cz.garrimex.loterie.cylalix.services.model.marketplace.SyndicateCountResponse
import cz.garrimex.loterie.cylalix.services.model.marketplace.SyndicateGroupResponse
import cz.garrimex.loterie.cylalix.services.model.marketplace.SyndicateResponse

interface CylalixApiService {

    /**
     * Lists the caller's own syndicates, paged by size and page-number; statuses and game-names
     * each go as one string.
     */
    @GET("my/cylalix")
    suspend fun getMyCylalix(
        @Query("game-names") gameNames: String? = null,
        @Query("size") size: Int? = null,
        @Query("page-number") pageNumber: Int? = null,
        @Query("statuses") statuses: String? = null
    ): SyndicateResponse

    /**
     * Here statuses is a list, so Retrofit repeats the key for each element: [A, B] becomes
     * statuses=A&statuses=B. The count call sends statuses as one string instead. The
     * syndicateSizes parameter is sent under the key syndicateSize.
     */
    @GET("cylalix")
    suspend fun searchPublicCylalix(
        @Query("drawDays") drawDays: String? = null,
        @Query("syndicateSize") syndicateSizes: String? = null,
        @Query("game-names") gameNames: String? = null,
        @Query("minFractions") minFractions: Int? = null,
        @Query("maxFractions") maxFractions: Int? = null,
        @Query("syndicateName") syndicateName: String? = null,
        @Query("minRemainingPrice") minRemainingPrice: Int? = null,
        @Query("maxRemainingPrice") maxRemainingPrice: Int? = null,
        @Query("minRemainingPercentage") minRemainingPercentage: Int? = null,
        @Query("maxRemainingPercentage") maxRemainingPercentage: Int? = null,
        @Query("size") size: Int? = null,
        @Query("page-number") pageNumber: Int? = null,
        @Query("statuses") statuses: List<String>? = null,
    ): SyndicateResponse

    /**
     * Uses the same path and filters as the search, without paging, plus countRecordsOnly; that
     * parameter defaults to true and, being non-null, is always sent.
     */
    @GET("cylalix")
    suspend fun publicCylalixCount(
        @Query("drawDays") drawDays: String? = null,
        @Query("syndicateSize") syndicateSizes: String? = null,
        @Query("game-names") gameNames: String? = null,
        @Query("minFractions") minFractions: Int? = null,
        @Query("maxFractions") maxFractions: Int? = null,
        @Query("syndicateName") syndicateName: String? = null,
        @Query("minRemainingPrice") minRemainingPrice: Int? = null,
        @Query("maxRemainingPrice") maxRemainingPrice: Int? = null,
        @Query("minRemainingPercentage") minRemainingPercentage: Int? = null,
        @Query("maxRemainingPercentage") maxRemainingPercentage: Int? = null,
        @Query("statuses") statuses: String? = null,
        @Query("countRecordsOnly") countRecordsOnly: Boolean = true,
    ): SyndicateCountResponse

    /**
     * Create posts and update puts the same request type to the same path; both reply with a
     * group.
     */
    @POST("cylalix")
    suspend fun createSyndicate(
        @Body request: CreateSyndicateRequest
    ): SyndicateGroupResponse

    @PUT("cylalix")
    suspend fun updateSyndicate(
        @Body request: CreateSyndicateRequest
    ): SyndicateGroupResponse

    /**
     * The id is URL-encoded into the wager_id path segment.
     */
    @GET("cylalix-wagers/{wager_id}")
    suspend fun getObreVex(
        @Path("wager_id") id: String
    ): ObreVexResponse
}
