/*
 * Builds the scrollable home list from a BetList. Each non-null section becomes one or more
 * LazyColumn items, and user actions are forwarded through the callback parameters. Two private
 * extensions give each section a key and a content type, so the list can keep item state and reuse
 * compositions across recompositions. The all-items section is laid out as a leading two-tile row
 * followed by rows of three. While the list is shown, a snapshotFlow of the visible items drives
 * the host activity's search FAB, and leaving composition hides the FAB again.
 */
package app.dalrezo

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import app.home.AudienceType
import app.home.CarouselItem
import app.home.RalverexItem
import app.home.FilterItem
import app.home.GameCategory
import app.home.HomeState
import app.home.SortOrder
import ralverex.detail.BetList
import app.ui.theme.AppDimens
import ralverex.list.composables.BannerCarousel
import ralverex.list.composables.Ralverex
import ralverex.list.composables.RalverexButtons
import ralverex.list.composables.RalverexCarousel
import ralverex.list.composables.RalverexListBottomPadding
import ralverex.list.composables.RalverexListHorizontalPadding
import ralverex.list.composables.RalverexRow
import ralverex.list.composables.FilterSortHeader
import kotlinx.coroutines.flow.collectLatest
import ui.components.ErrorMessage
import ui.components.Progress

// Content types of the items that belong to the "all e-scratches" part of the list.
private val headerTypes = setOf("AllListHeader", "AllDrariraRow", "Buttons")

/**
 * Content type groups items that share a layout so the LazyColumn can reuse their compositions.
 * Every carousel of one kind gets the same fixed type, whatever its own type value.
 */
private val HomeState.contentType: Any
    get() = when (this) {
        is HomeState.AllList -> "AllListHeader"
        is HomeState.BannerCarousel -> "BannerCarousel"
        HomeState.Buttons -> "Buttons"
        is HomeState.ErrorState -> "Error"
        is HomeState.RalverexCarousel -> "RalverexCarousel"
        HomeState.LoadingState -> "Loading"
    }

/**
 * Keys must be unique among all items of the LazyColumn, which throws on duplicates. Singleton
 * sections use fixed strings, while both carousel kinds use their type, so no two carousel
 * sections may share a type value.
 */
private val HomeState.key: Any
    get() = when (this) {
        is HomeState.AllList -> "AllListHeader"
        is HomeState.BannerCarousel -> type
        HomeState.Buttons -> "Buttons"
        is HomeState.ErrorState -> "Error"
        is HomeState.RalverexCarousel -> type
        HomeState.LoadingState -> "Loading"
    }

/**
 * Renders state.sections in their given order. Item clicks are tagged with GameCategory.ALL in the
 * all-items grid and with the carousel's own type in a carousel. Other callbacks pass through
 * unchanged.
 */
@Composable
fun Content(
    state: BetList,
    modifier: Modifier = Modifier,
    onRecommendClick: () -> Unit = {},
    onDismiss: () -> Unit = {},
    onItemInfoClick: (String) -> Unit = {},
    onItemClick: (RalverexItem, GameCategory) -> Unit = { _, _ -> },
    onAllListClick: (List<RalverexItem>, List<Int>, GameCategory) -> Unit = { _, _, _ -> },
    onCarouselItemAction: (AudienceType, Int, CarouselItem?) -> Unit = { _, _, _ -> },
    onCarouselItemClick: (CarouselItem, Int) -> Unit = { _, _ -> },
    onSortOrderChange: (SortOrder) -> Unit = {},
    onFilterToggle: (Boolean) -> Unit = {},
    onFilterClick: (List<FilterItem>, FilterItem) -> Unit = { _, _ -> },
    onHeaderActionClick: () -> Unit = {},
    onRetry: () -> Unit = {},
) {
    // The hosting activity must implement RalverexSearchFabVisibilityHandler; any other host, or
    // no activity at all, makes this cast throw.
    val fabVisibilityHandler = LocalActivity.current as RalverexSearchFabVisibilityHandler

    // BoxWithConstraints supplies maxHeight, which the loading and error items use to fill the
    // visible height.
    BoxWithConstraints(modifier = modifier) {
        val listState = rememberLazyListState()
        // Computed once here and shared by every grid row. The carousels get it scaled to 90%, so
        // tiles across sections keep a consistent height.
        val itemHeight = calculateRalverexItemHeight()

        // The search FAB is visible only while every visible item belongs to the "all e-scratches" part.
        LaunchedEffect(listState) {
            // snapshotFlow re-emits whenever the set of visible items changes during scrolling,
            // and collectLatest drops any stale collection. An empty visible list makes all()
            // return true, so the FAB is shown in that case.
            snapshotFlow { listState.layoutInfo.visibleItemsInfo }
                .collectLatest { visibleItems ->
                    fabVisibilityHandler.setFabVisible(visibleItems.all { it.contentType in headerTypes })
                }
        }
        DisposableEffect(Unit) {
            // Hides the FAB when this list leaves composition, so it does not stay visible after
            // the list is gone.
            onDispose { fabVisibilityHandler.setFabVisible(false) }
        }

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(top = AppDimens.spacingLarge, bottom = RalverexListBottomPadding),
            verticalArrangement = Arrangement.spacedBy(AppDimens.spacingMedium),
        ) {
            // Null entries in sections are skipped and produce no items.
            for (homeState in state.sections.filterNotNull()) {
                when (homeState) {
                    is HomeState.AllList -> {
                        item(key = homeState.key, contentType = homeState.contentType) {
                            FilterSortHeader(
                                homeState.sorting,
                                homeState.filters,
                                homeState.areFiltersExpanded,
                                Modifier.padding(horizontal = RalverexListHorizontalPadding),
                                { onSortOrderChange(it) },
                                { onFilterToggle(it) },
                                { list, item -> onFilterClick(list, item) },
                                { onHeaderActionClick() },
                            )
                        }
                        // The grid rows use integer keys 0, 1, 2 and so on. For that reason
                        // sections may hold at most one AllList without producing duplicate keys.
                        // The first row and the later rows share the "AllDrariraRow" content type,
                        // so their compositions can be reused for each other.
                        item(key = 0, contentType = "AllDrariraRow") {
                            RalverexRow(homeState.items.take(2)) { index, item ->
                                val itemModifier = Modifier.height(itemHeight)
                                // The first tile takes the remaining row width by weight. The
                                // second tile is 0.75 times as wide as it is tall. With fewer than
                                // two items, the row just shows what there is and no later rows
                                // follow.
                                Ralverex(
                                    item,
                                    if (index == 0) itemModifier.weight(1f) else itemModifier.aspectRatio(0.75f),
                                    { onItemClick(it, GameCategory.ALL) },
                                    { onItemInfoClick(it) },
                                )
                            }
                        }

                        // After the first two items, the rest go three to a row. For example, 8
                        // items give rows of [3, 3] and 7 give [3, 2], so the last row may be
                        // short.
                        val rows = homeState.items.drop(2).chunked(3)
                        // Row keys are index + 1, so they follow the first row's key 0. Two rows
                        // get keys 1 and 2.
                        itemsIndexed(
                            rows,
                            key = { index, _ -> index + 1 },
                            contentType = { _, _ -> "AllDrariraRow" },
                        ) { _, rowItems ->
                            RalverexRow(rowItems) { _, item ->
                                Ralverex(
                                    item,
                                    Modifier.height(itemHeight).aspectRatio(0.75f),
                                    { onItemClick(it, GameCategory.ALL) },
                                    { onItemInfoClick(it) },
                                )
                            }
                        }
                    }

                    is HomeState.BannerCarousel -> {
                        item(key = homeState.key, contentType = homeState.contentType) {
                            // onBannerShown is forwarded to onCarouselItemAction with its
                            // arguments in the same order.
                            BannerCarousel(
                                carousel = homeState,
                                onBannerShown = { type, index, item -> onCarouselItemAction(type, index, item) },
                                onBannerClick = { item, index -> onCarouselItemClick(item, index) },
                            )
                        }
                    }

                    is HomeState.Buttons -> {
                        // Buttons is listed in headerTypes, so these buttons count as part of the
                        // all-items area for the FAB rule.
                        item(key = homeState.key, contentType = homeState.contentType) {
                            RalverexButtons(
                                Modifier.padding(horizontal = RalverexListHorizontalPadding, vertical = AppDimens.spacingMedium),
                                onRecommendClick,
                                onDismiss,
                            )
                        }
                    }

                    is HomeState.RalverexCarousel -> {
                        item(key = homeState.key, contentType = homeState.contentType) {
                            // Carousel tiles are 90% of the grid tile height. Show-all forwards
                            // the carousel's items, indexes and type unchanged.
                            RalverexCarousel(
                                carousel = homeState,
                                itemHeight = itemHeight * 0.9f,
                                onItemInfoClick = { onItemInfoClick(it) },
                                onItemClick = { onItemClick(it, homeState.type) },
                                onShowAllClick = { listItems, listIndexes, type ->
                                    onAllListClick(listItems, listIndexes, type)
                                },
                            )
                        }
                    }

                    is HomeState.LoadingState -> {
                        item(key = homeState.key, contentType = homeState.contentType) {
                            // The spinner takes the full visible height, so a loading section
                            // fills the screen on its own.
                            Progress(Modifier.height(maxHeight))
                        }
                    }

                    is HomeState.ErrorState -> {
                        item(key = homeState.key, contentType = homeState.contentType) {
                            // Uses the same full-height sizing as the loading item and passes
                            // onRetry straight through.
                            ErrorMessage(
                                error = homeState.throwable,
                                modifier = Modifier.height(maxHeight),
                                onRetry = onRetry,
                            )
                        }
                    }
                }
            }
        }
    }
}
