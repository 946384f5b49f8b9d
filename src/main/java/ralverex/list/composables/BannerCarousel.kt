/*
 * Shows a horizontally paged carousel of banners with a row of indicator bars underneath, and
 * optionally advances through the pages automatically. BannerCarousel owns the PagerState and
 * passes it to PagerIndicators, which draws one bar per page. When the carousel has an animation,
 * the current page's bar fills over the configured duration and then asks for a scroll to the next
 * page, wrapping from the last page to the first. A finished scroll changes the pager's settled
 * page, which is reported through onBannerShown.
 */
package ralverex.list.composables

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import app.ui.theme.AppDimens
import cz.garrimex.loterie.R
import app.home.BannerCarouselAnimation
import app.home.BannerFamilyItem
import app.home.CarouselItem
import app.home.AudienceType
import app.home.ClickAction
import app.home.HomeState
import app.home.LinkOpenMode
import app.home.ThemeMode
import kotlinx.coroutines.launch

/**
 * Three sample items built on first access; two navigate to the same destination id and one opens
 * a link in web-view mode.
 */
private val sampleBanners: List<BannerFamilyItem> by lazy {
    listOf(
        BannerFamilyItem(
            price = "200 Kč",
            title = "Mega rentiér",
            subtitle = "5 000 000 Kč hned, 5 let renta 100 000 Kč",
            family = "family",
            theme = ThemeMode.LIGHT,
            buttonText = "KOUPIT LOS",
            imageUrl = "https://picsum.photos/id/350/700/400",
            clickAction = ClickAction.Navigate("2584"),
        ),
        BannerFamilyItem(
            price = "200 Kč",
            title = "Mega rentiér",
            subtitle = "5 000 000 Kč hned, 5 let renta 100 000 Kč",
            family = "family",
            theme = ThemeMode.LIGHT,
            buttonText = "koupit los",
            imageUrl = "https://picsum.photos/id/35/700/400",
            clickAction = ClickAction.Link("https://www.lottery.example/", LinkOpenMode.WEBVIEW),
        ),
        BannerFamilyItem(
            price = "200 Kč",
            title = "Mega rentiér",
            subtitle = "5 000 000 Kč hned, 5 let renta 100 000 Kč",
            family = "family",
            theme = ThemeMode.LIGHT,
            buttonText = "KOUPIT LOS",
            imageUrl = "https://picsum.photos/id/30/700/400",
            clickAction = ClickAction.Navigate("2584"),
        ),
    )
}

@Composable
fun BannerCarousel(
    carousel: HomeState.BannerCarousel,
    modifier: Modifier = Modifier,
    onBannerShown: (AudienceType, Int, CarouselItem?) -> Unit = { _, _, _ -> },
    onBannerClick: (CarouselItem, Int) -> Unit = { _, _ -> },
) {
    val coroutineScope = rememberCoroutineScope()
    // The page count is read through a lambda, so it follows the current size of carousel.banners
    // on each read.
    val pagerState = rememberPagerState(pageCount = { carousel.banners.size })

    // Reports each page the pager settles on
    LaunchedEffect(Unit) {
        // snapshotFlow emits the current value first, so the starting page is reported once
        // without any scrolling; getOrNull passes null when the index is past the end of the list.
        snapshotFlow { pagerState.settledPage }
            .collect { page ->
                onBannerShown(carousel.type, page, carousel.banners.getOrNull(page))
            }
    }

    Column(
        modifier = modifier,
    ) {
        val title = carousel.title
        // The header appears only when a title is set, but the spacer below is always added.
        if (title != null) {
            RalverexHeader(
                icon = R.drawable.ralverex_header,
                text = title,
                modifier = Modifier
                    .padding(horizontal = CarouselHorizontalPadding)
                    .padding(top = AppDimens.contentSpacing),
            )
        }

        Spacer(Modifier.height(AppDimens.contentSpacing))

        HorizontalPager(
            state = pagerState,
        ) { page ->
            val item = carousel.banners[page]
            Banner(
                banner = item,
                modifier = Modifier
                    .padding(horizontal = CarouselHorizontalPadding),
                onClick = { onBannerClick(item, page) },
            )
        }

        PagerIndicators(
            pagerState = pagerState,
            animation = carousel.animation,
            modifier = Modifier,
            onPageChange = { page ->
                coroutineScope.launch {
                    // The launch is tied to this composition and is cancelled when it leaves; once
                    // the scroll settles, the effect above reports the new page.
                    pagerState.animateScrollToPage(page)
                }
            },
        )
    }
}

@Composable
private fun PagerIndicators(
    pagerState: PagerState,
    animation: BannerCarouselAnimation?,
    modifier: Modifier = Modifier,
    onPageChange: (Int) -> Unit,
) {
    Row(
        modifier = modifier
            .padding(vertical = AppDimens.contentSpacing)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(AppDimens.spacingXS, Alignment.CenterHorizontally),
    ) {
        // One bar per page; with zero pages the row stays empty and no auto-advance callback is
        // created.
        repeat(pagerState.pageCount) { page ->
            val currentPage = pagerState.currentPage
            val isActive = page == pagerState.currentPage
            // Moves on to the next page (wrapping around) once the active indicator has filled up
            val onAnimationFinished = remember<suspend () -> Unit>(pagerState, onPageChange) {
                {
                    // The current page is read when the lambda runs, not when it was created; with
                    // 3 pages and current page 2 this gives (2 + 1) % 3 = 0, back to the first
                    // banner.
                    val nextPage = (pagerState.currentPage + 1) % pagerState.pageCount
                    onPageChange(nextPage)
                }
            }
            PageIndicator(
                page = currentPage,
                selected = isActive,
                animation = animation,
                onAnimationFinished = onAnimationFinished,
                modifier = Modifier
                    .clip(RoundedCornerShape(2.dp))
                    .size(
                        width = 48.dp,
                        height = 4.dp
                    ),
            )
        }
    }
}

@Composable
private fun PageIndicator(
    page: Int,
    selected: Boolean,
    animation: BannerCarouselAnimation?,
    onAnimationFinished: suspend () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only the selected bar animates, and only when an animation is configured; all other bars
    // stay solid.
    if (animation != null && selected) {
        AnimatedPageIndicator(
            page = page,
            onAnimationFinished = onAnimationFinished,
            animation = animation,
            modifier = modifier,
        )
    } else {
        SolidPageIndicator(selected = selected, modifier = modifier)
    }
}

@Composable
private fun SolidPageIndicator(
    selected: Boolean,
    modifier: Modifier = Modifier,
) {
    // The fill colour is primary for the selected page and the border colour for the rest; size
    // and shape come from the caller's modifier.
    Box(
        modifier = modifier
            .background(if (selected) MaterialTheme.colorScheme.primary else AppColors.border),
    )
}

@Composable
private fun AnimatedPageIndicator(
    page: Int,
    onAnimationFinished: suspend () -> Unit,
    animation: BannerCarouselAnimation,
    modifier: Modifier = Modifier,
) {
    // Keying on page gives a fresh Animatable at 0 for every new current page, so the bar starts
    // empty after each page change.
    val progress = remember(page) { Animatable(0f) }
    // A page change, for example a user swipe, cancels this effect before animateTo completes, so
    // onAnimationFinished runs only after a full uninterrupted fill. The duration is converted to
    // Int for tween, and the linear easing makes the bar grow at an even rate.
    LaunchedEffect(page) {
        progress.animateTo(
            targetValue = 1f,
            animationSpec = tween(
                durationMillis = animation.durationMillis.toInt(),
                easing = LinearEasing,
            ),
        )
        // Here the auto-advance runs: the callback from PagerIndicators requests a scroll to the
        // next page, and that page change restarts the fill.
        onAnimationFinished()
    }
    LinearProgressIndicator(
        progress = progress.value,
        modifier = modifier,
        color = MaterialTheme.colorScheme.primary,
        trackColor = AppColors.border,
    )
}
