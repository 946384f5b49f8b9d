/*
 * Declares Retrofit suspend calls to the branch service: one lists branches nearest a coordinate,
 * the other fetches details of a single point of sale by id.
 */
package branch.api

import retrofit2.http.GET
import retrofit2.http.Query
import cz.garrimex.branches.model.response.BranchInfoResponse
import cz.garrimex.branches.model.response.BranchResponse

interface BranchApi {

    /**
     * The optional filters default to null, and Retrofit leaves out null query parameters, so only
     * Latitude and Longitude are sent on every call.
     */
    @GET("Pos/nearest")
    suspend fun fetchNearestBranches(
        @Query("Latitude") latitude: Double,
        @Query("Longitude") longitude: Double,
        @Query("Limit") limit: Long? = null,
        @Query("Distance") distance: Long? = null,
        @Query("ServiceId") serviceId: Int? = null
    ): List<BranchResponse>

    @GET("Pos")
    suspend fun fetchBranchInfo(
        @Query("posId") posId: Long
    ): BranchInfoResponse
}
