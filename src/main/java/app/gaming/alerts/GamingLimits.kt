/*
 * Queue entry at priority 3 that carries the player's limits state out to limitsSignal.
 */
package app.gaming.alerts

import limits.RgLimitsState

data class GamingLimits(val rgLimitsState: RgLimitsState) : GamingQueueEntry(3)
