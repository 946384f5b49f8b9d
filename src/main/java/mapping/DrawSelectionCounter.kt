package mapping

import lottery.rules.DrawName
import lottery.rules.LotteryRule

// A selection containing ALL counts as every draw defined by the rule.
fun Set<DrawName>.countSelected(
    rule: LotteryRule,
): Int {
    if (contains(DrawName.ALL)) {
        // Falls back to 1 when the rule lists no draw names.
        return rule.drawNames?.size ?: 1
    }
    return size
}
