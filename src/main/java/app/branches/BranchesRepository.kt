/*
 * Forwards branch queries to BranchApi and adds no logic of its own; nearby searches send the
 * location's latitude and longitude with the configured nearbyBranchesLimit.
 */
package app.branches

import android.location.Location
import branch.api.BranchApi

class BranchesRepository(
    private val branchesApi: BranchApi,
    private val branchesConfiguration: BranchesConfiguration
) {

    suspend fun getBranchById(branchId: Long) = branchesApi.fetchBranchInfo(branchId)

    suspend fun getNearbyBranches(location: Location) =
        branchesApi.fetchNearestBranches(
            location.latitude,
            location.longitude,
            branchesConfiguration.nearbyBranchesLimit
        )
}
