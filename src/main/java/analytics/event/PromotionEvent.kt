/*
 * Describes an analytics event about a promotion: its id, name, optional creative and position,
 * alongside the app, user, optional screen, category, action, label and properties. type is always
 * EVENT. equals compares all eleven constructor values in the same order that hashCode folds them
 * with the factor 31, so equal promotions hash alike.
 */
package analytics.event

import app.AppInfo
import app.account.status.UserData
import app.screen.ScreenData
import ticketui.position.Position

class PromotionEvent(
    override val app: AppInfo,
    override val user: UserData,
    override val screen: ScreenData?,
    val promotionId: String,
    val promotionName: String,
    val promotionCreative: String?,
    val promotionPosition: Position,
    override val category: String,
    override val action: String,
    override val label: String,
    override val properties: Map<String, Any?>,
) : AnalyticsEvent, EventDetails {
    override val type: String
        get() = "EVENT"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromotionEvent) return false

        if (app != other.app) return false
        if (user != other.user) return false
        if (screen != other.screen) return false
        if (promotionId != other.promotionId) return false
        if (promotionName != other.promotionName) return false
        // Two null creatives are equal, so two promotions without a creative still match if the
        // rest agrees.
        if (promotionCreative != other.promotionCreative) return false
        // Whether positions match depends on Position's own equals.
        if (promotionPosition != other.promotionPosition) return false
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
        result = 31 * result + promotionId.hashCode()
        result = 31 * result + promotionName.hashCode()
        // A null creative adds 0. With every other part fixed, a null creative and a creative
        // whose hash is 0 give the same result.
        result = 31 * result + (promotionCreative?.hashCode() ?: 0)
        result = 31 * result + promotionPosition.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + action.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + properties.hashCode()
        return result
    }

    override fun toString(): String {
        return "PromotionEvent(app=$app, user=$user, screen=$screen, promotionId=$promotionId, promotionName=$promotionName, promotionCreative=$promotionCreative, promotionPosition=$promotionPosition, category=$category, action=$action, label=$label, properties=$properties)"
    }
}
