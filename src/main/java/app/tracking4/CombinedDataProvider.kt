package app.tracking4

import analytics.event.Event
import analytics.event.ProductEvent
import analytics.event.PromotionEvent
import analytics.event.ScreenView
import analytics.events.AnalyticsEvent
import analytics.events.CategoryEvent
import analytics.events.PublisherEvent
import app.consent4.UserDataProvider
import app.errors2.ProductProvider
import app.tracking2.AppDataProvider

/**
 * getAppData and getUserData come from the two delegates, so every payload carries the current app
 * and user data.
 */
class CombinedDataProvider(
    private val userDataProvider: UserDataProvider,
    private val appDataProvider: AppDataProvider
) : UserDataProvider by userDataProvider, AppDataProvider by appDataProvider {

    // Builds a screen view when there is no event, otherwise a payload matching the event's kind.
    suspend fun buildPayload(
        screen: ProductProvider?, event: AnalyticsEvent?
    ) = if (screen == null && event == null) {
        // Throws IllegalStateException. A null screen alone is allowed; the payload's product is
        // then null.
        error("Either ScreenDataProvider or EventDataProvider has to be not null")
    } else if (event == null) {
        buildScreenData(screen)
    } else {
        // The first matching branch wins, so an event of both CategoryEvent and PublisherEvent
        // becomes a ProductEvent.
        when (event) {
            is CategoryEvent -> buildDetailedEvent(screen, event)
            is PublisherEvent -> buildSimpleEvent(screen, event)
            else -> buildScreenEvent(screen, event)
        }
    }

    /**
     * A null label or category becomes an empty string and null extras an empty map, here and in
     * the other builders. The name is the event's screen and action ("home.open").
     */
    private suspend fun buildScreenEvent(
        screen: ProductProvider?,
        event: AnalyticsEvent
    ) = Event(
        name = AnalyticsEvent.DefaultImpls.eventName(event),
        app = getAppData(),
        user = getUserData(),
        screen = screen?.product,
        path = null,
        category = event.category() ?: "",
        action = event.action(),
        label = event.label() ?: "",
        properties = properties(event)
    )

    /**
     * productLabel is sent as label.
     */
    private suspend fun buildDetailedEvent(
        screen: ProductProvider?,
        event: CategoryEvent
    ) = ProductEvent(
        app = getAppData(),
        user = getUserData(),
        screen = screen?.product,
        productCategory = event.category2,
        productGameCode = event.code,
        productVerticalCode = event.vertical,
        productPlacement = event.placement_,
        productPosition = event.position_,
        productSupplier = null,
        category = event.category() ?: "",
        action = event.action(),
        label = event.label_ ?: "",
        properties = properties(event)
    )

    /**
     * The publisher event's name, source, publisher and type are the promotion's id, name,
     * creative and position.
     */
    private suspend fun buildSimpleEvent(
        screen: ProductProvider?,
        event: PublisherEvent
    ) = PromotionEvent(
        app = getAppData(),
        user = getUserData(),
        screen = screen?.product,
        promotionId = event.eventName,
        promotionName = event.source,
        promotionCreative = event.publisher,
        promotionPosition = event.eventType,
        category = event.category() ?: "",
        action = event.action(),
        label = event.label() ?: "",
        properties = properties(event)
    )

    @Suppress("UNCHECKED_CAST")
    private fun properties(event: AnalyticsEvent) =
        (event.extras() as Map<String, Any?>?) ?: emptyMap()

    private suspend fun buildScreenData(
        screen: ProductProvider?
    ) = ScreenView(
        app = getAppData(),
        user = getUserData(),
        screen = screen?.product,
    )
}
