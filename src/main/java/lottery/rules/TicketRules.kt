/*
 * Pairs the main game's rule with an optional add-on game's rule.
 */
package lottery.rules

data class TicketRules(
    val primaryRule: LotteryRule,
    val addonRule: LotteryRule?,
)
