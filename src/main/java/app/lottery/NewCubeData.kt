/*
 * Pairs a lottery rule with a ticket list of unspecified element type.
 */
package app.lottery

import lottery.rules.LotteryRule

data class NewCubeData(
  val rule: LotteryRule,
  val ticketList: List<*>
)
