/*
 * Pairs a draw id with its draw date, used as OlderResults entries.
 */
package results2

import java.time.LocalDateTime

data class MoreResultsItem(
    val lastDrawId: Long,
    val lastDrawDate: LocalDateTime
)
