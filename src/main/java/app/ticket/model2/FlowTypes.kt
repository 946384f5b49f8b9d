/*
 * Membership checks on FlowType: ONLINE, SUBSCRIPTION and SCANNED count as online-like, and
 * isNotSyndicate excludes both syndicate types.
 */
package app.ticket.model2

import cz.garrimex.loterie.ticketui.flow.FlowType

internal fun FlowType.isOnlineLike() = listOf(FlowType.ONLINE, FlowType.SUBSCRIPTION, FlowType.SCANNED).contains(this)

internal fun FlowType.isNotSyndicate() = !listOf(FlowType.SYNDICATE_EDIT, FlowType.SYNDICATE_CREATE).contains(this)
