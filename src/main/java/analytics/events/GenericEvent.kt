/*
 * Wraps free-form category, action, label and parameter values as an analytics event, with the raw
 * category string serving as the screen.
 */
package analytics.events

/**
 * name defaults to category and action joined by a dot, so "login" and "tap" give "login.tap".
 * category() reports this name, not the raw category.
 */
class GenericEvent(private val category: String,
                   private val action: String,
                   private val name: String = category + "." + action,
                   private val label: String? = null,
                   private val params: Map<String, String>? = null): AnalyticsEvent {

    override fun action(): String? {
        return action
    }


    override fun extras(): Map<String, String>? {
        return params
    }

    override fun category(): String? {
        return this.name
    }

    override fun screen(): String? {
        return category
    }

    override fun label(): String? {
        return label
    }
}
