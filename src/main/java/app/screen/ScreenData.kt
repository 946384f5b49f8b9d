package app.screen

import analytics.event.EmptyGameCode
import analytics.event.GameCode
import analytics.event.VerticalCode
import app.model.enums.CartData
import app.model.enums.OrderData
import app.model.enums.ProductDisplay

/**
 * Screen Data Class to hold data for a Screen
 */
data class ScreenData(
    val type: ScreenRoute?,
    val screenName: String?,
    val activityName: String = "MainActivity",
    val errorData: ErrorData? = null,
    val verticalCode: VerticalCode = VerticalCode.NO_VERTICAL,
    val gameCode: GameCode = EmptyGameCode,
    val channel: ConnectionType? = null,
    val playMode: ScreenPlayMode? = null,
    val loadTime: Long? = null,
    var cartData: CartData? = null,
    var orderData: OrderData? = null,
    var syndicatePlayerIds: String? = null,
    val productDisplay: ProductDisplay? = null,
    val isCheckoutInitiation: Boolean = false
)
