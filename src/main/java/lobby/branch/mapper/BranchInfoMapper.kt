/*
 * Turns a branch info response into one mixed list: an address entry followed by an opening-hours
 * entry for each opening record.
 */
package lobby.branch.mapper

import app.compare.BranchDetail
import app.compare.OpeningHours
import cz.garrimex.branches.model.response.BranchInfoResponse

class BranchInfoMapper {

    private fun toBranchDetail(response: BranchInfoResponse) =
        BranchDetail(
            branchName = response.name,
            street = response.street,
            city = response.city,
            zipCode = response.zip,
        )

    private fun toOpeningHours(response: BranchInfoResponse) =
        response.opening.map { opening ->
            OpeningHours(
                dayOfWeek = opening.dayOfWeek,
                start = opening.from,
                end = opening.to,
            )
        }

    fun toDetailList(branchInfo: BranchInfoResponse): List<Any> {
        // The detail always sits at index 0; with no opening records the list holds only that one
        // item.
        return listOf(toBranchDetail(branchInfo)) + toOpeningHours(branchInfo)
    }
}
