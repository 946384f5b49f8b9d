/*
 * Draws a lottery lobby screen in Jetpack Compose. LobbyContainer locks the font scale, paints a
 * vertical gradient and picks what to show from the ContentState. For loaded content, LobbyContent
 * walks the ordered list of LobbyComponent entries and emits one block of widgets per entry inside
 * a single vertically scrolling Column. The measured Column size is kept in shared state: it sets
 * the auto-scroll target and is handed to every games row. The private preview lists put together
 * sample data covering each component kind.
 */
package app.lobby

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import app.betting.BetPhase
import app.melledor.ContentState
import cz.garrimex.data.lobby.LobbyLottery
import model.BetOrigin
import app.home.CarouselItem
import app.betting.types.DrawInterval
import model.DrawTimer
import model.LobbyComponent
import model.LobbyGame
import app.betting.types.LobbySection
import model.QuickBet
import app.betting.types.MelveDorItem
import theme.lobbyGradientBottom
import theme.lobbyGradientTop
import theme.spacingExtraLarge
import theme.spacingLarge
import theme.spacingMedium
import app.productpage.ErrorComponent
import widgets.AllLotteriesButton
import widgets.GamesRow
import lobby.ui.LiveStreamComponent
import widgets.QuickBetsSection
import ui.components.SectionTitle

/**
 * Sample carousel with one live stream entry and one game entry. Their titles differ, which
 * matters because the carousel LazyRow keys items by title and Compose rejects duplicate keys.
 */
private val previewCarouselItems = listOf(
        CarouselItem.LiveStream(
                "Live stream",
        ),
        CarouselItem.Game(
                "Keno",
                "https://search.yahoo.com/search?p=integer",
                LobbyLottery.KENO,
                DrawTimer.Remaining("0:45"),
                0.75,
        ),
)

/**
 * Two sample quick-bet entries that share the same first QuickBet value but use different
 * lotteries. One is in the IDLE phase and the other in PLACED, so both phase states appear in the
 * sample.
 */
private val previewGalleVan = listOf(
        MelveDorItem(
                QuickBet(
                        3635,
                        LobbyLottery.RYCHLE_KACKY,
                        "Rychle kacky",
                        listOf("One", "Two", "Three"),
                        null,
                        null,
                        emptyList(),
                        null,
                        null,
                        100,
                        1,
                        1,
                        100,
                        BetOrigin.LOBBY,
                ),
                BetPhase.IDLE,
        ),
        MelveDorItem(
                QuickBet(
                        3635,
                        LobbyLottery.VSECHNO_NEBO_NIC,
                        "Vsechno nebo nic",
                        listOf("One", "Two", "Three"),
                        null,
                        null,
                        emptyList(),
                        null,
                        null,
                        100,
                        1,
                        1,
                        100,
                        BetOrigin.LOBBY,
                ),
                BetPhase.PLACED,
        ),
)

/**
 * Sample component list in the order LobbyContent renders it: carousel, then a header followed by
 * its content for quick bets, one-minute games and five-minute games, then the footer. Because
 * QUICK_BETS comes first, only the later two headers get the extra top spacer, and the two games
 * use different DrawTimer cases.
 */
private val previewComponents = listOf(
        LobbyComponent.Carousel(
                previewCarouselItems,
        ),
        LobbyComponent.SectionHeader(
                LobbySection.QUICK_BETS,
        ),
        LobbyComponent.Bets(
                previewGalleVan,
        ),
        LobbyComponent.SectionHeader(
                LobbySection.ONE_MINUTE_LOTTERIES,
        ),
        LobbyComponent.Games(
                listOf(
                        LobbyGame(
                                "Rychle kacky",
                                LobbyLottery.RYCHLE_KACKY,
                                "Rychle kacky",
                                null,
                                DrawTimer.Remaining("0:33"),
                                DrawInterval.ONE_MINUTE,
                        ),
                ),
        ),
        LobbyComponent.SectionHeader(
                LobbySection.FIVE_MINUTE_LOTTERIES,
        ),
        LobbyComponent.Games(
                listOf(
                        LobbyGame(
                                "Keno",
                                LobbyLottery.KENO,
                                "Keno",
                                null,
                                DrawTimer.Unavailable,
                                DrawInterval.FIVE_MINUTE,
                        ),
                ),
        ),
        LobbyComponent.Footer,
)

/**
 * Entry point for the lobby. It passes every callback unchanged to LobbyContent for the Content
 * state. While loading, only the gradient shows, and on error ErrorComponent appears centred in
 * the box.
 */
@Composable fun LobbyContainer(
        content: ContentState,
        onItemClick: (lotteryId: Int) -> Unit,
        onBetClick: (lotteryId: Int, ticketId: Long, position: Int) -> Unit,
        onMelveDorClick: (lotteryId: Int) -> Unit,
        onGameClick: (game: LobbyGame) -> Unit,
        onClose: () -> Unit,
        onLotteryClick: () -> Unit,
        onRefresh: () -> Unit,
        onRetry: () -> Unit,
        modifier: Modifier = Modifier,
) {
        // Keeps the lobby layout independent of the system font scale.
        CompositionLocalProvider(LocalDensity provides Density(LocalDensity.current.density, 1f)) {
                // The gradient runs from lobbyGradientTop to lobbyGradientBottom and is drawn
                // behind all three content states.
                Box(
                        modifier = modifier
                                .background(Brush.verticalGradient(listOf(lobbyGradientTop, lobbyGradientBottom)))
                                .fillMaxSize(),
                ) {
                        // Content and Loading are matched by type, while Error is matched as a
                        // single object.
                        when (content) {
                                is ContentState.Content -> {
                                        LobbyContent(
                                                content = content,
                                                onItemClick = onItemClick,
                                                onBetClick = onBetClick,
                                                onMelveDorClick = onMelveDorClick,
                                                onGameClick = onGameClick,
                                                onClose = onClose,
                                                onLotteryClick = onLotteryClick,
                                                onRefresh = onRefresh,
                                                onRetry = onRetry,
                                        )
                                }
                                is ContentState.Loading -> {
                                        // Nothing is shown over the background while loading.
                                }
                                ContentState.Error -> {
                                        // Modifier.align comes from the surrounding BoxScope,
                                        // which is why the error component can be centred here.
                                        ErrorComponent(
                                                Modifier.align(Alignment.Center),
                                        )
                                }
                        }
                }
        }
}

/**
 * Renders loaded lobby content and runs the optional scroll-to-live-stream effect. Components are
 * emitted strictly in list order, so the order of content.components is the order on screen.
 */
@Composable
private fun LobbyContent(
        content: ContentState.Content,
        onItemClick: (lotteryId: Int) -> Unit,
        onBetClick: (lotteryId: Int, ticketId: Long, position: Int) -> Unit,
        onMelveDorClick: (lotteryId: Int) -> Unit,
        onGameClick: (game: LobbyGame) -> Unit,
        onClose: () -> Unit,
        onLotteryClick: () -> Unit,
        onRefresh: () -> Unit,
        onRetry: () -> Unit,
        modifier: Modifier = Modifier,
) {
        // Holds the Column's last reported size in pixels and starts at IntSize.Zero until the
        // first layout pass. It is a MutableState, so the games rows that read it recompose when
        // the size changes.
        val contentSize = remember { mutableStateOf(IntSize.Zero) }
        val scrollState = rememberScrollState()
        // Keyed on the flag, so the effect restarts each time the flag changes. When the flag is
        // false the restarted effect does nothing. A change from false to true launches the scroll
        // and then the two callbacks.
        LaunchedEffect(content.scrollToLiveStream) {
                if (content.scrollToLiveStream) {
                        // onGloballyPositioned sits before verticalScroll in the modifier chain,
                        // so this height is the visible Column's height rather than the full
                        // content height. For example, a 1600 px tall Column scrolls toward 1600,
                        // and the scroll state keeps the value within its maximum. Before the
                        // first measurement the target is 0.
                        scrollState.animateScrollTo(contentSize.value.height)
                        // animateScrollTo suspends until the animation ends, so onClose and then
                        // onLotteryClick run only after scrolling finishes. If the effect is
                        // cancelled mid-animation, neither callback runs.
                        onClose()
                        onLotteryClick()
                }
        }
        Column(
                modifier = modifier
                        .onGloballyPositioned {
                                // Updates on every layout pass, which keeps the scroll target and
                                // the games-row sizing current after rotation or a resize.
                                contentSize.value = it.size
                        }
                        .verticalScroll(scrollState),
        ) {
                // The result of map is not used. Only the widgets emitted while iterating matter,
                // and each component yields zero or more of them.
                content.components.map { component ->
                        when (component) {
                                is LobbyComponent.Bets -> {
                                        // An empty bets list emits nothing, but any QUICK_BETS
                                        // header before it is handled separately and still shows.
                                        if (component.items.isNotEmpty()) {
                                                QuickBetsSection(
                                                        component.items,
                                                        onBetClick,
                                                        onRefresh,
                                                        onRetry,
                                                        onMelveDorClick,
                                                        selectedIndex = component.selectedIndex,
                                                )
                                        }
                                }
                                is LobbyComponent.Carousel -> {
                                        // A horizontally scrolling row that composes only the
                                        // carousel items currently in view, with medium padding
                                        // around the content.
                                        LazyRow(
                                                contentPadding = PaddingValues(spacingMedium),
                                        ) {
                                                // Items are keyed by title, so titles must be unique
                                                // within one carousel, or Compose throws on the
                                                // duplicate key. A null contentType puts every item
                                                // into the same reuse pool.
                                                items(
                                                        items = component.items,
                                                        key = { it.title },
                                                        contentType = { null },
                                                ) { item ->
                                                        LiveStreamComponent(
                                                                item,
                                                                onItemClick,
                                                        )
                                                }
                                        }
                                }
                                is LobbyComponent.SectionHeader -> {
                                        // The QUICK_BETS header gets no top spacer, so it sits
                                        // directly under the preceding content. Every other
                                        // section header gets a spacingLarge gap above its title.
                                        if (component.section != LobbySection.QUICK_BETS) {
                                                Spacer(
                                                        modifier = Modifier
                                                                .height(spacingLarge),
                                                )
                                        }
                                        SectionTitle(
                                                component.section,
                                                Modifier
                                                        .padding(horizontal = spacingLarge),
                                        )
                                }
                                is LobbyComponent.Games -> {
                                        // Each games row gets the same measured Column size.
                                        // Before the first layout this is IntSize.Zero, and the
                                        // row recomposes once a real size is reported.
                                        GamesRow(
                                                component.games,
                                                contentSize.value,
                                                onGameClick,
                                                Modifier
                                                        .padding(horizontal = spacingMedium),
                                        )
                                }
                                // Footer is matched as a single object. It adds a gap and then the
                                // all-lotteries button, which triggers the same onLotteryClick
                                // callback that the auto-scroll effect calls.
                                LobbyComponent.Footer -> {
                                        Spacer(
                                                modifier = Modifier
                                                        .height(spacingLarge),
                                        )
                                        // The two padding calls stack: horizontal spacingLarge on
                                        // both sides plus spacingExtraLarge below, which keeps the
                                        // button clear of the scroll end.
                                        AllLotteriesButton(
                                                onLotteryClick,
                                                Modifier
                                                        .padding(horizontal = spacingLarge)
                                                        .padding(bottom = spacingExtraLarge),
                                        )
                                }
                        }
                }
        }
}
