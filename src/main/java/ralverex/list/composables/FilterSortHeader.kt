/*
 * Draws a list header: a title row with a filters toggle button and a sort menu, and below it an
 * optional wrapping row of filter chips. The caller owns the sort order, the filter list and the
 * expanded flag, and receives every change back through callbacks. The only state kept here is
 * whether the sort dropdown is open, which FilterSortHeader remembers and passes down to
 * SortButton. When a sort entry is chosen it is forwarded and the menu closes. The expanded flag
 * also controls the chip row, deciding whether chips show selection and whether the clear action
 * appears.
 */
package ralverex.list.composables

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cz.garrimex.loterie.R
import app.home.FilterItem
import app.home.SortOrder
import app.ui.theme.AppColors
import app.ui.theme.AppDimens
import app.ui.theme.AppButton
import app.ui.theme.AppOutlinedButton
import app.ui.theme.AppTextButton

/**
 * Renders the sort icon and its dropdown without holding any state, since the open flag arrives as
 * expanded and every open or close goes out through onExpandChanged. Clicking the icon sends the
 * inverse of expanded, so it toggles the menu, while dismissing the menu always sends false.
 */
@Composable
private fun SortButton(
    sorting: SortOrder,
    expanded: Boolean,
    onSortItemClicked: (SortOrder) -> Unit,
    onExpandChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(modifier) {
        IconButton(
            onClick = { onExpandChanged(!expanded) }
        ) {
            Icon(
                painter = painterResource(R.drawable.ralverex_sort),
                contentDescription = stringResource(R.string.ralverex_sort)
            )
        }

        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { onExpandChanged(false) }
        ) {
            // Builds one item per SortOrder entry in declaration order. Only the entry equal to
            // sorting is tinted: with sorting MIN_PRICE that row gets the selected background and
            // the other rows stay transparent.
            SortOrder.entries.forEach { item ->
                val background = if (item == sorting) AppColors.selectedItemBackground() else Color.Transparent
                // Padding comes before background in the chain, so the rounded tint is inset from
                // the menu edges instead of spanning the full item width.
                DropdownMenuItem(
                    onClick = { onSortItemClicked(item) },
                    modifier = Modifier.padding(horizontal = AppDimens.menuItemHorizontalPadding()).background(
                        color = background,
                        shape = RoundedCornerShape(4.dp)
                    )
                ) {
                    // The label is looked up through getSortLabelRes and converted to upper case
                    // at display time.
                    Text(
                        text = stringResource(getSortLabelRes(item)).uppercase(),
                        color = MaterialTheme.colors.onSurface,
                        fontSize = AppDimens.menuItemTextSize(),
                        style = MaterialTheme.typography.button
                    )
                }
            }
        }
    }
}

/**
 * Lays chips out in a flow that wraps onto new lines, using the same spacing horizontally and
 * vertically. A chip click passes the whole current list along with the tapped chip.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun FilterChipsRow(
    expanded: Boolean,
    filters: List<FilterItem>,
    onFilterToggle: (List<FilterItem>, FilterItem) -> Unit,
    onClear: () -> Unit,
    modifier: Modifier = Modifier,
) {
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(AppDimens.chipSpacing()),
        verticalArrangement = Arrangement.spacedBy(AppDimens.chipSpacing())
    ) {
        // Chips show their selection indication only while the panel is collapsed.
        filters.forEach { filter ->
            RalverexFilterChip(
                filter = filter,
                showSelectionIndication = !expanded,
                modifier = Modifier.height(32.dp),
                onClick = { onFilterToggle(filters, filter) }
            )
        }

        // The clear action is appended as the last item in the flow and only while collapsed, so
        // it wraps together with the chips.
        if (!expanded) {
            AppTextButton(
                modifier = Modifier.height(32.dp),
                text = stringResource(R.string.ralverex_clear).uppercase(),
                onClick = { onClear() }
            )
        }
    }
}

@Composable
private fun FilterExpandButton(
    expanded: Boolean,
    onExpandToggle: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // Swaps between the filled and outlined button styles with an animation keyed on expanded;
    // each branch wires its own fixed value to onExpandToggle.
    AnimatedContent(
        targetState = expanded,
        label = "FilterExpandButtonAnimation"
    ) { isExpanded ->
        if (isExpanded) {
            AppButton(
                text = stringResource(R.string.ralverex_filters).uppercase(),
                contentPadding = PaddingValues(AppDimens.defaultPadding()),
                onClick = { onExpandToggle(true) },
                modifier = modifier,
            )
        } else {
            AppOutlinedButton(
                text = stringResource(R.string.ralverex_filters).uppercase(),
                contentPadding = PaddingValues(AppDimens.defaultPadding()),
                onClick = { onExpandToggle(false) },
                modifier = modifier,
                content = {
                    Icon(
                        painter = painterResource(R.drawable.ralverex_filter),
                        contentDescription = null
                    )
                }
            )
        }
    }
}

/**
 * Sorting, filters and expanded all come from the caller. The callbacks default to no-ops, so the
 * header still renders when no handlers are supplied.
 */
@Composable
fun FilterSortHeader(
    sorting: SortOrder,
    filters: List<FilterItem>,
    expanded: Boolean,
    modifier: Modifier = Modifier,
    onSortItemClicked: (SortOrder) -> Unit = {},
    onExpandToggle: (Boolean) -> Unit = {},
    onFilterToggle: (List<FilterItem>, FilterItem) -> Unit = { _, _ -> },
    onClear: () -> Unit = { }
) {
    // The sort menu's open flag is local UI state, kept across recompositions and not hoisted to
    // the caller. It starts closed.
    var isSortMenuExpanded by remember { mutableStateOf(false) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            RalverexHeader(
                icon = R.drawable.ralverex_header,
                text = stringResource(R.string.ralverex_all)
            )

            // The weighted spacer takes up the leftover width, pushing the filter button and the
            // sort icon to the end of the row.
            Spacer(modifier = Modifier.weight(1f))
            FilterExpandButton(
                expanded = expanded,
                onExpandToggle = onExpandToggle
            )

            // Choosing a sort entry forwards it first and then closes the menu. Other open and
            // close requests simply mirror the value SortButton reports.
            SortButton(
                sorting = sorting,
                expanded = isSortMenuExpanded,
                onSortItemClicked = {
                    onSortItemClicked(it)
                    isSortMenuExpanded = false
                },
                onExpandChanged = {
                    isSortMenuExpanded = it
                })
        }
        // When the list is empty the chip row is not composed at all, and neither is its clear
        // action.
        if (filters.isNotEmpty()) {
            FilterChipsRow(
                expanded = expanded,
                filters = filters,
                onClear = onClear,
                onFilterToggle = onFilterToggle,
                modifier = Modifier.padding(
                    top = AppDimens.defaultPadding()
                )
            )
        }
    }
}

/**
 * The when has no else branch, so as an expression it must cover every SortOrder entry. Adding an
 * entry breaks compilation until it is given a label here.
 */
private fun getSortLabelRes(sorting: SortOrder): Int = when (sorting) {
    SortOrder.DEFAULT -> R.string.ralverex_sort_default
    SortOrder.MIN_PRICE -> R.string.ralverex_sort_min_price
    SortOrder.MAX_PRICE -> R.string.ralverex_sort_max_price
    SortOrder.MIN_PRIZE -> R.string.ralverex_sort_min_prize
    SortOrder.MAX_PRIZE -> R.string.ralverex_sort_max_prize
}
