/*
 * Copies draw option fields one by one between the stored DrawOptionsEntity and the in-app
 * SelectedDrawOptions, turning draw names from a list into a set and back.
 */
package app.data.source2

import app.observable2.SelectedDrawOptions
import draw.options.DrawOptionsEntity

/**
 * Maps between DrawOptionsEntity and SelectedDrawOptions
 */
class DrawOptionsMapper {
    /**
     * drawNames becomes a Set, so duplicates collapse while first-seen order is kept: [A, B, A]
     * gives {A, B}, and a round trip through both methods stores [A, B].
     */
    fun toSelectedDrawOptions(drawOptionsEntity: DrawOptionsEntity): SelectedDrawOptions {
        return SelectedDrawOptions(
            lotteryTag = drawOptionsEntity.lotteryTag,
            duration = drawOptionsEntity.duration,
            drawNames = drawOptionsEntity.drawNames.toSet(),
            subscriptionEndDate = drawOptionsEntity.subscriptionEndDate,
            isSubscription = drawOptionsEntity.isSubscription,
            prizeBooster = drawOptionsEntity.prizeBooster
        )
    }

    fun toDrawOptionsEntity(selectedDrawOptions: SelectedDrawOptions): DrawOptionsEntity {
        // selectionMode is written as the entity's optionType, and draw names go back to a list in
        // the set's iteration order.
        return DrawOptionsEntity(
            lotteryTag = selectedDrawOptions.lotteryTag,
            optionType = selectedDrawOptions.selectionMode,
            duration = selectedDrawOptions.duration,
            drawNames = selectedDrawOptions.drawNames.toList(),
            subscriptionEndDate = selectedDrawOptions.subscriptionEndDate,
            isSubscription = selectedDrawOptions.isSubscription,
            prizeBooster = selectedDrawOptions.prizeBooster
        )
    }
}
