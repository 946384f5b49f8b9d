/*
 * Reports carousel and ralverex-list interactions to a shared DefaultTracker as analytics events.
 * Clicks and views of carousel items send a CategoryEvent for family banners and a PromotionEvent
 * for every item, and list scrolling sends CategoryEvents for newly visible items. setScope must
 * be called before any click, view or visibility callback, because those launch coroutines on that
 * scope. Views are reported once per tracker instance: carousel items are deduplicated by title,
 * and list items by id in a separate set for each category.
 */
package app.dalrezo

import app.errors2.ProductProvider
import app.home.BannerDefaultItem
import app.home.BannerFamilyItem
import app.home.CarouselItem
import app.home.RalverexItem
import app.home.GameCategory
import app.tracking4.DefaultTracker
import analytics.event.VerticalCode
import analytics.events.AnalyticsEvent
import analytics.events.CategoryEvent
import analytics.events.GenericEvent
import analytics.events.PromotionEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ticketui.position.CustomPosition
import ticketui.position.EventAction

class RalverexListTracker(private val tracker: DefaultTracker) {
    companion object

    /**
     * Holds titles already reported as viewed, so two different carousel items that share a title
     * produce only one view event.
     */
    private val viewedTitles: MutableSet<String> = mutableSetOf()

    /**
     * Holds ids already reported, one set per category, so an id seen under MOST_PLAYED and again
     * under NEW is reported once in each; ALL has no set.
     */
    private val mostPlayedSeen: MutableSet<String> = mutableSetOf()
    private val newSeen: MutableSet<String> = mutableSetOf()
    private val favouritesSeen: MutableSet<String> = mutableSetOf()

    /**
     * If this is read before setScope runs, Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var scope: CoroutineScope

    fun setScope(scope: CoroutineScope) {
        this.scope = scope
    }

    fun trackEvent(provider: ProductProvider?, analyticsEvent: AnalyticsEvent? = null) {
        tracker.track(provider, analyticsEvent)
    }

    fun onItemClick(item: CarouselItem, order: Int) {
        // Only family banners get a category event, named title and price joined by a dot, e.g.
        // title "Gold" and price 5 give "Gold.5"; default banners add nothing here.
        when (item) {
            is BannerFamilyItem ->
                sendRalverexEvent("${item.title}.${item.price}", order, "familyScratches", EventAction.CLICK)

            is BannerDefaultItem -> Unit
        }
        // The category event above is sent on the caller's thread, while the promotion event for
        // every item is sent later in this coroutine.
        scope.launch {
            sendHomepageEvent(item, EventAction.CLICK)
        }
    }

    fun onItemViewed(item: CarouselItem, order: Int) {
        scope.launch {
            // The check and the add both run inside the coroutine, so the title counts as seen
            // only once the coroutine actually runs.
            if (item.title in viewedTitles) return@launch
            viewedTitles.add(item.title)
            when (item) {
                is BannerFamilyItem ->
                    sendRalverexEvent("${item.title}.${item.price}", order, "familyScratches", EventAction.VIEW)

                is BannerDefaultItem -> Unit
            }
            sendHomepageEvent(item, EventAction.VIEW)
        }
    }

    fun onVisibleItemsChanged(
        ralverexItems: List<RalverexItem>,
        visibleIndexes: List<Int>,
        listType: GameCategory,
    ) {
        scope.launch {
            // Every visible index must be valid for ralverexItems or the coroutine throws.
            visibleIndexes.map { ralverexItems[it] }.forEach {
                // listType is the same for the whole batch, so ALL returns from every lambda call
                // and nothing is tracked for that category.
                val seenItems = when (listType) {
                    GameCategory.MOST_PLAYED -> mostPlayedSeen
                    GameCategory.NEW -> newSeen
                    GameCategory.FAVOURITES -> favouritesSeen
                    GameCategory.ALL -> return@forEach
                }
                // For example, visible ids [a, b] followed by [b, c] under NEW send views for a, b
                // and c, each once.
                if (it.id !in seenItems) {
                    seenItems.add(it.id)
                    trackScratchItem(
                        item = it,
                        listType = listType,
                        action = EventAction.VIEW
                    )
                }
            }
        }
    }

    /**
     * Uses codeName when it is present, otherwise name and price joined by a dot; the order comes
     * from item.position, not from the visible index.
     */
    fun trackScratchItem(item: RalverexItem, listType: GameCategory, action: EventAction) =
        sendRalverexEvent(
            name = item.codeName ?: "${item.name}.${item.price}",
            order = item.position,
            entity2Placement = listType.toTrackingName(),
            action = action
        )

    /**
     * Filters are joined with the default ", " separator under key "1", so [3, 7] becomes "3, 7"
     * and an empty list becomes "".
     */
    fun trackFilterApplied(filters: List<Int>) {
        tracker.track(
            screen = null,
            event = GenericEvent(
                category = "drarira",
                action = "applyFilter",
                params = mapOf("1" to filters.joinToString(transform = Int::toString)),
            ),
        )
    }

    private fun sendHomepageEvent(item: CarouselItem, action: EventAction) {
        val title = item.title
        // Default banners are placed as "top"; every other item type, family banners included, is
        // placed as "list".
        val placement = when (item) {
            is BannerDefaultItem -> "top"
            else -> "list"
        }
        val position = CustomPosition(placement)
        tracker.track(
            screen = null,
            event = PromotionEvent(
                promotionId = "homepage.drarira",
                promotionName = title,
                promotionCode = "homepage.drarira",
                promotionPosition = position,
                promotionAction = action
            )
        )
    }

    private fun sendRalverexEvent(
        name: String,
        order: Int,
        entity2Placement: String,
        action: EventAction
    ) {
        // The name fills both of the first two positional arguments, so the event's two leading
        // fields always match.
        tracker.track(
            screen = null,
            event = CategoryEvent(
                name,
                name,
                VerticalCode.RALVEREX,
                entity2Placement,
                order,
                null,
                action
            )
        )
    }

    /**
     * Only trackScratchItem uses this, to fill the placement of the event.
     */
    private fun GameCategory.toTrackingName() = when (this) {
        GameCategory.ALL -> "allScratches"
        GameCategory.MOST_PLAYED -> "mostPlayed"
        GameCategory.NEW -> "newScratches"
        GameCategory.FAVOURITES -> "myScratches"
    }
}
