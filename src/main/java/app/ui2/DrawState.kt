/*
 * Maps each RoundState to its GameStatusFilter group of statuses, open or finished.
 */
package app.ui2

import app.lottery.model.GameStatusFilter
import app.ticket.model.RoundState

fun RoundState.toItems() = when (this) {
	RoundState.OPEN -> GameStatusFilter.openStatuses
	RoundState.FINISHED -> GameStatusFilter.FINISHED_STATUSES
}
