/*
 * Immutable value holding everything the syndicate-creation summary shows: syndicate identity,
 * lottery, price, share count and percentage, and two checkbox flags. Equality, hashing and text
 * form are hand-written over all nine properties, so a snapshot with identical values compares
 * equal, which lets a StateFlow holding it skip a redundant update.
 */
package app.syndicate2

import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.syndicate.SyndicateSize
import cz.garrimex.loterie.ticket.syndicate.SyndicateType
import java.math.BigDecimal

/**
 * CreateSyndicateViewModel fills isChecked from the push-allowed flag and isCheckBoxVisible from
 * the notification feature flag.
 */
class CreateSyndicateState(
    val name: String?,
    val type: SyndicateType,
    val size: SyndicateSize,
    val lotteryTag: LotteryTag,
    val price: BigDecimal,
    val shares: Int,
    val sharesPercentage: Int,
    val isChecked: Boolean,
    val isCheckBoxVisible: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CreateSyndicateState

        if (name != other.name) return false
        if (type != other.type) return false
        if (size != other.size) return false
        if (lotteryTag != other.lotteryTag) return false
        // BigDecimal equality includes scale, so prices 10.0 and 10.00 make two otherwise
        // identical states unequal.
        if (price != other.price) return false
        if (shares != other.shares) return false
        if (sharesPercentage != other.sharesPercentage) return false
        if (isChecked != other.isChecked) return false
        if (isCheckBoxVisible != other.isCheckBoxVisible) return false

        return true
    }

    override fun hashCode(): Int {
        // A null name contributes 0, and each later property folds in as 31 * result + its hash.
        var result = name?.hashCode() ?: 0
        result = 31 * result + type.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + lotteryTag.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + shares
        result = 31 * result + sharesPercentage
        result = 31 * result + isChecked.hashCode()
        result = 31 * result + isCheckBoxVisible.hashCode()
        return result
    }

    override fun toString(): String {
        return "CreateSyndicateState(name=$name, type=$type, size=$size, lotteryTag=$lotteryTag, price=$price, shares=$shares, sharesPercentage=$sharesPercentage, isChecked=$isChecked, isCheckBoxVisible=$isCheckBoxVisible)"
    }
}
