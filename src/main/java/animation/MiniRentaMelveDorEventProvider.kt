/*
 * Carries one analytics event for the "quicktips" screen and returns the stored action, label and
 * optional properties; totalPrice is not among them.
 */
package animation

import analytics.events.AnalyticsEvent
import java.math.BigDecimal

data class MiniRentaMelveDorEventProvider(
    private val action: String,
    private val label: String,
    private val properties: Map<String, Any>?,
    val totalPrice: BigDecimal?
) : AnalyticsEvent {
    override fun action(): String = action
    override fun screen(): String = "quicktips"
    override fun label(): String = label
    override fun extras(): Map<String, Any>? = properties

    companion object
}
