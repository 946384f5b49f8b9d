/*
 * Describes a product-category interaction as an analytics event on the fixed "products" screen,
 * turning the view or click action into an action string.
 */
package analytics.events

import analytics.event.VerticalCode
import ticketui.position.EventAction

class CategoryEvent(
    private val category: String,
    private val gameCode: String,
    private val verticalCode: VerticalCode,
    private val placement: String,
    private val position: Int,
    private val label: String?,
    private val action: EventAction
) : AnalyticsEvent {
    val category2 get() = category
    val code get() = gameCode
    val vertical get() = verticalCode
    val placement_ get() = placement
    val position_ get() = position
    val label_ get() = label


    /**
     * VIEW reports as "impress" and CLICK as "show"; the `when` has no else branch, so any new
     * EventAction constant must be mapped here before the code compiles.
     */
    override fun action(): String {
        return when(action) {
            EventAction.VIEW -> "impress"
            EventAction.CLICK -> "show"
        }
    }

    override fun screen(): String? {
        return "products"
    }

    override fun label(): String? {
        return null
    }
}
