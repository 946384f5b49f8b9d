/*
 * Holds one named analytics event of type EVENT, with app and user context, an optional screen and
 * path, a category, action and label, and free-form properties. Equality covers all nine
 * constructor values, and hashCode folds the same values, so equal events hash alike and work as
 * set members or map keys.
 */
package analytics.event

import app.AppInfo
import app.account.status.UserData
import app.screen.ScreenData

class Event(
    val name: String,
    override val app: AppInfo,
    override val user: UserData,
    override val screen: ScreenData?,
    val path: String?,
    override val category: String,
    override val action: String,
    override val label: String,
    override val properties: Map<String, Any?>,
) : AnalyticsEvent, EventDetails {
    /**
     * This string is fixed, and ProductEvent and PromotionEvent report the same value, so type
     * alone does not tell these classes apart.
     */
    override val type: String
        get() = "EVENT"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Event) return false

        if (name != other.name) return false
        if (app != other.app) return false
        if (user != other.user) return false
        if (screen != other.screen) return false
        if (path != other.path) return false
        if (category != other.category) return false
        if (action != other.action) return false
        if (label != other.label) return false
        if (properties != other.properties) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + app.hashCode()
        result = 31 * result + user.hashCode()
        // A null screen, or a null path on the next line, adds 0 before the next multiply by 31.
        result = 31 * result + (screen?.hashCode() ?: 0)
        result = 31 * result + (path?.hashCode() ?: 0)
        result = 31 * result + category.hashCode()
        result = 31 * result + action.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + properties.hashCode()
        return result
    }

    override fun toString(): String {
        return "Event(name=$name, app=$app, user=$user, screen=$screen, path=$path, category=$category, action=$action, label=$label, properties=$properties)"
    }
}
