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
     * A null label becomes an empty string and null extras an empty map, here and in the other
     * builders.
     */
    private suspend fun buildScreenEvent(
        screen: ProductProvider?,
        event: AnalyticsEvent
    ) = Event(
        category = event.category,
        app = getAppData(),
        user = getUserData(),
        product = screen?.product,
        value = event.value,
        screen = event.screen,
        action = event.action,
        label = event.label ?: "",
        extras = event.extras ?: emptyMap()
    )

    /**
     * productLabel is sent as label, and the event's own label goes into valueString instead.
     */
    private suspend fun buildDetailedEvent(
        screen: ProductProvider?,
        event: CategoryEvent
    ) = ProductEvent(
        app = getAppData(),
        user = getUserData(),
        product = screen?.product,
        category2 = event.category2,
        gameCode = event.gameCode,
        verticalCodeProvider = event.verticalCode,
        placement = event.placement,
        position = event.position,
        label = event.productLabel,
        screen = event.screen,
        action = event.action,
        valueString = event.label ?: "",
        extras = event.extras ?: emptyMap()
    )

    /**
     * The screen's product is passed as verticalCodeProvider, not product as in Event and
     * ProductEvent.
     */
    private suspend fun buildSimpleEvent(
        screen: ProductProvider?,
        event: PublisherEvent
    ) = PromotionEvent(
        app = getAppData(),
        user = getUserData(),
        verticalCodeProvider = screen?.product,
        eventName = event.eventName,
        source = event.source,
        publisher = event.publisher,
        eventType = event.eventType,
        screen = event.screen,
        action = event.action,
        valueString = event.label ?: "",
        extras = event.extras ?: emptyMap()
    )

    private suspend fun buildScreenData(
        screen: ProductProvider?
    ) = ScreenView(
        app = getAppData(),
        user = getUserData(),
        verticalCodeProvider = screen?.product,
    )
}
