/*
 * Draws the lobby from a ContentState. Loading shows a centred spinner and an error shows an empty
 * full-size box. Content becomes a lazy column that picks each section's composable by its
 * LobbySection type. Every section gets full width with small padding except the lottery grid,
 * which is given the outer box's constraints to size its tiles. A scroll-to-live-stream request
 * runs in a LaunchedEffect that animates to the last component and then reports the scroll through
 * onScrollToLiveStream.
 */
package lobby

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.betting.types.LobbySection
import app.betting.types.MelveDorWithState
import app.betting.types.Story
import app.melledor.ContentState
import app.ui.theme.AppDimens
import cz.garrimex.data.lobby.LobbyLottery
import lobby.ui.GalleVanComponent
import lobby.ui.LiveStreamComponent
import lobby.ui.LobbyLotteryGridComponent
import lobby.ui.LobbySectionTitle
import lobby.ui.StoryItem

/**
 * The lobby screen: the sections of [ContentState.Content] in order (stories, quick bets, the one-
 * and five-minute lotteries, the live stream), a progress indicator while loading, nothing on error.
 * When the state asks to scroll to the live stream, the list scrolls to its last section and hands
 * the request back through [onScrollToLiveStream].
 */
@Composable
fun MelveDorLobbyContainer(
    state: ContentState,
    onStoryClick: (Story) -> Unit,
    onPlaceMelveDorClick: (Int, MelveDorWithState, Int) -> Unit,
    onFirstVisibleMelveDorChange: (Int) -> Unit,
    onLotteryClick: (LobbyLottery) -> Unit,
    onEvtaVioClick: () -> Unit,
    onLiveStreamClick: () -> Unit,
    onScrollToLiveStream: () -> Unit,
    onRestartAutoScroll: () -> Unit,
    modifier: Modifier = Modifier,
) {
    when (state) {
        ContentState.Loading -> Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }

        is ContentState.Error -> Box(modifier = modifier.fillMaxSize())

        is ContentState.Content -> {
            val listState = rememberLazyListState()
            // The effect is keyed on the flag, so it restarts only when the flag changes; a
            // request that stays true does not scroll again on recomposition.
            LaunchedEffect(state.scrollToLiveStream) {
                if (state.scrollToLiveStream) {
                    // Scrolls to the last component whatever its type, so it reaches the live
                    // stream only when that section comes last.
                    listState.animateScrollToItem(state.components.lastIndex)
                    // Runs only after the animation completes; if the effect is cancelled
                    // mid-scroll, the callback is skipped.
                    onScrollToLiveStream()
                }
            }
            BoxWithConstraints(modifier = modifier.fillMaxSize()) {
                // Taken from the outer box so the grid, placed inside a lazy item with unbounded
                // height, still knows the available width and height.
                val gridConstraints = constraints
                LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
                    items(state.components) { section ->
                        val sectionModifier = Modifier.fillMaxWidth().padding(AppDimens.SpacingS)
                        when (section) {
                            is LobbySection.LobbySectionTitle -> LobbySectionTitle(section.type, sectionModifier)
                            is LobbySection.LobbyStories -> LazyRow(modifier = sectionModifier) {
                                // Stories scroll sideways in their own row inside the vertical
                                // list.
                                items(section.stories) { story -> StoryItem(story, onStoryClick) }
                            }
                            is LobbySection.LobbyGalleVan -> if (section.galleVan.isNotEmpty()) {
                                // An empty quick-bet list shows nothing. Entries that are not
                                // MelveDorWithState are dropped, and the carousel opens at the
                                // stored first visible position.
                                GalleVanComponent(
                                    list = section.galleVan.filterIsInstance<MelveDorWithState>(),
                                    onPlaceMelveDorClicked = onPlaceMelveDorClick,
                                    onNavigateToEvtaVioClicked = onEvtaVioClick,
                                    onRestartAutoScroll = onRestartAutoScroll,
                                    updateFirstVisibleItemPosition = onFirstVisibleMelveDorChange,
                                    modifier = sectionModifier,
                                    initialIndex = section.firstVisibleItemPosition,
                                )
                            }
                            is LobbySection.LobbyLotteries -> LobbyLotteryGridComponent(
                                lotteries = section.lotteries,
                                constraints = gridConstraints,
                                onLotteryClicked = onLotteryClick,
                                // The grid sizes its tiles on the whole width, so it takes the whole width.
                                modifier = Modifier.fillMaxWidth(),
                            )
                            // LobbyStream is an object, so it is matched by equality rather than
                            // by an is check.
                            LobbySection.LobbyStream -> LiveStreamComponent(onLiveStreamClick, sectionModifier)
                        }
                    }
                }
            }
        }
    }
}
