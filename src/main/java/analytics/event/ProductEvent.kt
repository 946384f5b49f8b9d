/*
 * Describes an analytics event about a product shown on a screen: its game code, vertical code,
 * placement, position and optional supplier, next to the shared app, user, screen, category,
 * action, label and properties. It reports type EVENT, and equals and hashCode both cover all
 * thirteen constructor values. Any change to the field list has to be mirrored in both methods and
 * in toString.
 */
package analytics.event

import app.AppInfo
import app.account.status.UserData
import app.screen.ScreenData

/**
 * productGameCode is held as a plain String, not a GameCode, so its equality is plain text
 * comparison.
 */
class ProductEvent(
    override val app: AppInfo,
    override val user: UserData,
    override val screen: ScreenData?,
    val productCategory: String,
    val productGameCode: String,
    val productVerticalCode: VerticalCode,
    val productPlacement: String,
    val productPosition: Int,
    val productSupplier: String?,
    override val category: String,
    override val action: String,
    override val label: String,
    override val properties: Map<String, Any?>,
) : AnalyticsEvent, EventDetails {
    override val type: String
        get() = "EVENT"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductEvent) return false

        if (app != other.app) return false
        if (user != other.user) return false
        if (screen != other.screen) return false
        if (productCategory != other.productCategory) return false
        if (productGameCode != other.productGameCode) return false
        if (productVerticalCode != other.productVerticalCode) return false
        if (productPlacement != other.productPlacement) return false
        if (productPosition != other.productPosition) return false
        if (productSupplier != other.productSupplier) return false
        if (category != other.category) return false
        if (action != other.action) return false
        if (label != other.label) return false
        if (properties != other.properties) return false

        return true
    }

    override fun hashCode(): Int {
        var result = app.hashCode()
        result = 31 * result + user.hashCode()
        result = 31 * result + (screen?.hashCode() ?: 0)
        result = 31 * result + productCategory.hashCode()
        result = 31 * result + productGameCode.hashCode()
        result = 31 * result + productVerticalCode.hashCode()
        result = 31 * result + productPlacement.hashCode()
        // The Int position is added as it is, because an Int's hash is its own value. For example,
        // position 3 adds 3 after the running result is multiplied by 31, and overflow wraps
        // silently.
        result = 31 * result + productPosition
        // A null supplier adds 0.
        result = 31 * result + (productSupplier?.hashCode() ?: 0)
        result = 31 * result + category.hashCode()
        result = 31 * result + action.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + properties.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductEvent(app=$app, user=$user, screen=$screen, productCategory=$productCategory, productGameCode=$productGameCode, productVerticalCode=$productVerticalCode, productPlacement=$productPlacement, productPosition=$productPosition, productSupplier=$productSupplier, category=$category, action=$action, label=$label, properties=$properties)"
    }
}
