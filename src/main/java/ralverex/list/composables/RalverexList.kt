/*
 * Building blocks of the e-scratch list, shared with the search screen. RalverexRow lays out a
 * padded row whose items the caller draws. RalverexHeader pairs an icon with a title.
 * RalverexCarousel scrolls one category's games sideways, titled through titleRes, and reports
 * which of its items are on screen. RalverexFilterChip shows one price filter. The padding values
 * are read by the search screen as well, so its rows line up with these.
 */
package ralverex.list.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FilterChip
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.home.FilterItem
import app.home.GameCategory
import app.home.HomeState
import app.home.RalverexItem
import app.ui.theme.AppColors
import app.ui.theme.AppDimens
import cz.garrimex.loterie.R
import kotlinx.coroutines.flow.distinctUntilChanged

/** The list's side padding, and its bottom padding that keeps the last row clear of the search button. */
val RalverexListHorizontalPadding: Dp = Dimens.getPadding().dp
val RalverexListBottomPadding: Dp = Dimens.getButtonSize().dp
val CarouselHorizontalPadding: Dp = Dimens.getPadding().dp
val BannerCornerRadius: Dp = AppDimens.bannerCornerRadius

/** One row of the e-scratch grid: each item drawn by [content] with its index in the row. */
@Composable
fun RalverexRow(
    items: List<RalverexItem>,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.(Int, RalverexItem) -> Unit = RalverexRowSingletons.emptyItemContent,
) {
    // The row only spaces its items; each item's size comes from the content, as with the height
    // and 0.75 aspect ratio the search screen gives every tile.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = RalverexListHorizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(AppDimens.spacingSmall),
    ) {
        // The index counts within this row only: in a search row of three, the second game gets 1
        // whatever its place in the whole list.
        items.forEachIndexed { index, item -> content(index, item) }
    }
}

/** A section's title with its icon (the filter and sort header, a banner carousel). */
@Composable
fun RalverexHeader(
    icon: Int,
    text: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(AppDimens.spacingSmall),
    ) {
        // The image is decorative; the text beside it carries the meaning.
        Image(painter = painterResource(icon), contentDescription = null)
        Text(text = text, color = AppColors.sectionTitle, style = MaterialTheme.typography.h6)
    }
}

/**
 * A titled row of e-scratches (most played, new, favourites). The items on screen go to [onShowAllClick] with their
 * indexes whenever they change, for the list's view tracking.
 */
@Composable
fun RalverexCarousel(
    carousel: HomeState.RalverexCarousel,
    itemHeight: Dp,
    onItemInfoClick: (String) -> Unit,
    onItemClick: (RalverexItem) -> Unit,
    onShowAllClick: (List<RalverexItem>, List<Int>, GameCategory) -> Unit,
) {
    val listState = rememberLazyListState()
    // Keyed on the items as well, so a new item list restarts the collection and reports the
    // indexes again with the new list.
    LaunchedEffect(listState, carousel.items) {
        // Each layout pass yields the visible indexes, and distinctUntilChanged drops repeats, so
        // the callback fires only when the set on screen changes, e.g. from [0, 1, 2] to [1, 2,
        // 3].
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.map { it.index } }
            .distinctUntilChanged()
            .collect { indexes -> onShowAllClick(carousel.items, indexes, carousel.type) }
    }
    Column(verticalArrangement = Arrangement.spacedBy(AppDimens.spacingSmall)) {
        // The header gets the same side padding as the row's content padding, so the title lines
        // up with the first tile.
        RalverexHeader(
            icon = R.drawable.ralverex_header,
            text = stringResource(carousel.type.titleRes()),
            modifier = Modifier.padding(horizontal = RalverexListHorizontalPadding),
        )
        // Content padding rather than modifier padding lets tiles scroll through the padded edge
        // while the first and last still rest inset.
        LazyRow(
            state = listState,
            contentPadding = PaddingValues(horizontal = RalverexListHorizontalPadding),
            horizontalArrangement = Arrangement.spacedBy(AppDimens.spacingSmall),
        ) {
            // Keying by id keeps each tile's state when the list reorders; LazyRow rejects a key
            // used twice, so ids must be unique within a carousel.
            items(carousel.items, key = { it.id }) { item ->
                Ralverex(
                    item,
                    Modifier.height(itemHeight).aspectRatio(0.75f),
                    onItemClick,
                    onItemInfoClick,
                )
            }
        }
    }
}

/**
 * As an expression the when must cover every category, so a new category fails to compile until it
 * gets a title here.
 */
private fun GameCategory.titleRes(): Int = when (this) {
    GameCategory.MOST_PLAYED -> R.string.ralverex_most_played
    GameCategory.FAVOURITES -> R.string.ralverex_favourites
    GameCategory.NEW -> R.string.ralverex_new
    GameCategory.ALL -> R.string.ralverex_all
}

/** A price filter; while the filters are collapsed a selected one shows its check. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RalverexFilterChip(
    filter: FilterItem,
    showSelectionIndication: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // A selected filter draws as selected only while the indication is on; with it off the chip
    // looks unselected but still takes clicks.
    FilterChip(
        selected = filter.isSelected && showSelectionIndication,
        onClick = onClick,
        modifier = modifier,
    ) {
        Text(text = filter.priceText)
    }
}
