/*
 * Search screen for e-scratch games. The query lives in saved state: it is reported once on
 * entering composition and again on every edit. A lazy column shows the field first, then one
 * block chosen by the BetListState. Matches are drawn three to a row through RalverexRow, and each
 * opens under the ALL category.
 */
package ralverex.search

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.dalrezo.calculateRalverexItemHeight
import app.home.GameCategory
import app.home.RalverexItem
import app.ui.theme.AppDimens
import cz.garrimex.loterie.R
import ralverex.detail.BetListState
import ralverex.list.composables.Ralverex
import ralverex.list.composables.RalverexListBottomPadding
import ralverex.list.composables.RalverexListHorizontalPadding
import ralverex.list.composables.RalverexRow

/**
 * The e-scratch search: the query field (starting from [searchHint], the link's query) over the games whose name
 * holds it, three a row as the list's grid, a spinner until the games come and a message when none matches.
 */
@Composable
fun Content(
    state: BetListState,
    searchHint: String,
    onQueryChanged: (String) -> Unit,
    onFavouriteClick: (String) -> Unit,
    onItemClick: (RalverexItem, GameCategory) -> Unit,
) {
    // Saveable, so typed text survives recreation; searchHint only seeds the first value and a
    // later hint does not reset it.
    var query by rememberSaveable { mutableStateOf(searchHint) }
    // Runs once each time the screen enters composition, so the starting or restored query is
    // searched even before any typing.
    LaunchedEffect(Unit) { onQueryChanged(query) }
    BoxWithConstraints(Modifier.fillMaxSize()) {
        val itemHeight = calculateRalverexItemHeight()
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(top = AppDimens.spacingMedium, bottom = RalverexListBottomPadding),
            verticalArrangement = Arrangement.spacedBy(AppDimens.spacingSmall),
        ) {
            // A fixed key keeps the field as the same item while the results below it swap between
            // loading, empty and rows.
            item(key = "query") {
                OutlinedTextField(
                    value = query,
                    onValueChange = {
                        query = it
                        onQueryChanged(it)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = RalverexListHorizontalPadding),
                    placeholder = RalverexSearchComposables.textLambda,
                    singleLine = true,
                )
            }
            // Exactly one branch adds items after the field. Loaded splits its games with
            // chunked(3), e.g. seven games give rows of 3, 3 and 1, each row keyed by its first
            // game's id.
            when (state) {
                BetListState.Initial -> item(key = "loading", content = RalverexSearchComposables.itemContentLambda)
                BetListState.Empty -> item(key = "empty", content = RalverexSearchComposables.contentLambda)
                is BetListState.Loaded -> items(state.items.chunked(3), key = { row -> row.first().id }) { row ->
                    RalverexRow(row) { _, item ->
                        Ralverex(
                            item,
                            Modifier.height(itemHeight).aspectRatio(0.75f),
                            { onItemClick(it, GameCategory.ALL) },
                            onFavouriteClick,
                        )
                    }
                }
            }
        }
    }
}

/** No game's name holds the query. */
@Composable
internal fun SearchEmpty(modifier: Modifier = Modifier) {
    // Padded on every side by the list's side padding and centred under the field.
    Text(
        text = stringResource(R.string.ralverex_search_empty),
        modifier = modifier
            .fillMaxWidth()
            .padding(RalverexListHorizontalPadding),
        textAlign = TextAlign.Center,
    )
}
