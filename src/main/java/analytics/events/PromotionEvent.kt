/*
 * Turns a promotion shown at a position into a publisher event. The id becomes the event name, the
 * name becomes the source, the code becomes the publisher, and the position and action become the
 * event type and kind.
 */
package analytics.events

import ticketui.position.EventAction
import ticketui.position.Position

class PromotionEvent(
    private val promotionId: String,
    private val promotionName: String,
    private val promotionCode: String?,
    private val promotionPosition: Position,
    private val promotionAction: EventAction): PublisherEvent {

    /**
     * Derived from getEventKind(), so action always follows promotionAction.
     */
    override fun action(): String {
        return PublisherEvent.AnalyticsEventDefaults.getEventName(this)
    }

    override fun getEventName(): String {
        return promotionId
    }

    override fun getSource(): String {
        return promotionName
    }

    override fun getPublisher(): String? {
        return promotionCode
    }

    override fun getEventType(): Position {
        return promotionPosition
    }

    override fun getEventKind(): EventAction {
        return promotionAction
    }

    override fun screen(): String? {
        return "promos"
    }

    /**
     * The label repeats the promotion name through getSource(), so label and source always report
     * the same value.
     */
    override fun label(): String? {
        return getSource()
    }
}
