/*
 * Span of view type 0: steps with equal index overlap, but contains compares all four fields, so
 * changing itemAppearance changes its result.
 */
package items

import cz.garrimex.loterie.lottery.LotteryTag

data class StepItem @JvmOverloads constructor(
    val lotteryTag: LotteryTag,
    val index: Int,
    val clickAction: NavigationAction? = null,
    var itemAppearance: Alignment = Alignment.MIDDLE
) : Span {
    override val viewType: Int = 0
    override fun overlaps(other: Span): Boolean = other is StepItem && other.index == index
    override fun contains(other: Span): Boolean {
        return other == this
    }
}
