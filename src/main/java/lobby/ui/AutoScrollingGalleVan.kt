/*
 * Shows a horizontal row that cycles endlessly through the list and drifts on its own.
 * Int.MAX_VALUE virtual positions map onto the list by modulo. One effect jumps to a start
 * position and then moves the row by scrollFactor pixels in a loop. A second effect restarts the
 * drift after 3 s once scrolling stops or a tap sets scrollFactor to 0. Leaving composition
 * reports the first visible virtual index.
 */
package lobby.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlin.random.Random
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import app.betting.types.MelveDorWithState
import lobby.melledor.ui.MelveDor

/**
 * Size of each auto-scroll step in pixels, since scrollBy takes pixels; with the default 30 ms
 * delay that is about 33 px per second.
 */
private const val HUNDRED_PERCENT = 1f
private const val DEFAULT_AUTO_SCROLL_DELAY = 30L
private const val MIN_RANDOM_PAGE_NUMBER = 2
private const val MAX_RANDOM_PAGE_NUMBER = 10
private const val GIANT_NUMBER = Int.MAX_VALUE

/**
 * A plain file-level var, not snapshot state, shared by every GalleVanComponent. Writing to it
 * does not trigger recomposition. Each runAutoScroll step reads it afresh, so 0 halts motion
 * without ending the loop.
 */
private var scrollFactor = HUNDRED_PERCENT

@Composable
fun GalleVanComponent(
    list: List<MelveDorWithState>,
    onPlaceMelveDorClicked: (Int, MelveDorWithState, Int) -> Unit,
    onNavigateToEvtaVioClicked: () -> Unit,
    onRestartAutoScroll: () -> Unit,
    updateFirstVisibleItemPosition: (Int) -> Unit,
    modifier: Modifier = Modifier,
    autoScrollDelay: Long = DEFAULT_AUTO_SCROLL_DELAY,
    initialIndex: Int? = null,
) {
    val state = rememberLazyListState()
    val autoScrollEnabled = remember { mutableStateOf(true) }
    val firstVisibleItemPosition = remember {
        derivedStateOf { state.firstVisibleItemIndex }
    }

    // runAutoScroll never returns normally, so this effect stays busy until it is cancelled.
    LaunchedEffect(Unit) {
        state.scrollToItem(initialIndex ?: randomStartPage())
        state.runAutoScroll(autoScrollDelay)
    }

    LaunchedEffect(
        autoScrollEnabled.isAutoScrollEnabled(),
        scrollFactor
    ) {
        // Keys are compared only on recomposition, so a change to scrollFactor alone is noticed
        // when something else recomposes; a relaunch cancels a pending delay.
        if (autoScrollEnabled.isAutoScrollEnabled() && scrollFactor != 0f) return@LaunchedEffect
        delay(3.seconds)
        onRestartAutoScroll()
        scrollFactor = HUNDRED_PERCENT
        state.runAutoScroll(autoScrollDelay)
    }

    DisposableEffect(Unit) {
        registerDisposable(updateFirstVisibleItemPosition, firstVisibleItemPosition)
    }

    LazyRow(
        modifier = modifier,
        state = state,
        content = {
            populateRow(
                list,
                state,
                autoScrollEnabled,
                onPlaceMelveDorClicked,
                onNavigateToEvtaVioClicked,
            )
        }
    )
}

private fun registerDisposable(
    updateFirstVisibleItemPosition: (Int) -> Unit,
    firstVisibleItemPosition: State<Int>,
): DisposableEffectResult = object : DisposableEffectResult {
    override fun dispose() {
        updateFirstVisibleItemPosition.invoke(firstVisibleItemPosition.value)
    }
}

private fun LazyListScope.populateRow(
    galleVan: List<MelveDorWithState>,
    state: LazyListState,
    autoScrollEnabled: MutableState<Boolean>,
    onPlaceMelveDorClicked: (Int, MelveDorWithState, Int) -> Unit,
    onNavigateToEvtaVioClicked: () -> Unit,
) {
    // With 5 items, virtual index 1073741830 shows item 0. An empty galleVan makes mod(0) throw,
    // so the list must not be empty.
    items(
        count = GIANT_NUMBER,
        key = { index -> index },
    ) { index ->
        val melveDor = galleVan[index.mod(galleVan.size)]
        // Runs whenever an item is composed, copying isScrollInProgress into the flag the restart
        // effect keys on.
        autoScrollEnabled.setAutoScrollEnabled(enabled = state.isScrollInProgress)
        // indexOf gives the position in galleVan, not the virtual index, and for equal bets it
        // returns the first match.
        MelveDor(
            item = melveDor,
            onPlaceMelveDorClicked = {
                scrollFactor = 0f
                onPlaceMelveDorClicked.invoke(melveDor.melveDorItem.id, melveDor, galleVan.indexOf(melveDor))
            },
            onRedirectToEvtaVioClicked = onNavigateToEvtaVioClicked,
        )
    }
}

/**
 * The loop has no exit; it ends only when its coroutine is cancelled or scroll throws.
 */
private suspend fun LazyListState.runAutoScroll(delayMillis: Long) {
    while (true) {
        scroll {
            scrollBy(scrollFactor)
        }
        delay(delayMillis)
    }
}

// Starts near the middle of the virtual list, always on an even index
private fun randomStartPage(): Int {
    // Int.MAX_VALUE / 2 is 1073741823, and nextInt(2, 10) adds 2 to 9, giving 1073741825 to
    // 1073741832; an odd result such as 1073741825 becomes 1073741826.
    val page = GIANT_NUMBER / 2 + Random.nextInt(MIN_RANDOM_PAGE_NUMBER, MAX_RANDOM_PAGE_NUMBER)
    return if (page % 2 != 0) page + 1 else page
}

private fun MutableState<Boolean>.setAutoScrollEnabled(enabled: Boolean) {
    value = enabled
}

private fun MutableState<Boolean>.isAutoScrollEnabled() = value
