/*
 * Renders a paged onboarding flow in Jetpack Compose: a background image sits under a column
 * holding a close button, a horizontal pager over the given page list, and a next button. The
 * pager state drives the flow. Its current page is reported to onPageChange, picks the button
 * label, and decides whether a tap scrolls forward or calls onFinish. Each pager page goes through
 * OnboardingPage, which shows a formatted title and then either the fixed welcome column or a
 * two-column grid of icon-and-text steps.
 */
package app.onboarding

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.ui.theme.AppButton
import app.ui.theme.AppColors
import app.lottery.AnimIds
import app.lottery.DrawableIds
import app.lottery.StringIds
import app.ui.theme.AppDimens
import kotlinx.coroutines.launch

/**
 * The caller owns the page list and learns of page changes and finishing through callbacks. An
 * empty list gives a pager with no pages, and the button then calls onFinish on its first tap.
 */
@Composable
fun OnboardingContent(
    uiState : List<OnboardingPage>,
    modifier : Modifier = Modifier,
    onFinish : () -> Unit = {},
    onPageChange : (Int) -> Unit = {},
) {

    val coroutineScope = rememberCoroutineScope()
    // pageCount is a lambda, so the pager reads the list size each time and follows changes to the
    // list length.
    val pagerState = rememberPagerState(
        pageCount = {uiState.size},
        initialPage = 0,
        initialPageOffsetFraction = 0f,
    )
    val formatter = OnboardingFormatter
    // Keyed on the current page, so it runs with page 0 on first composition and again after every
    // page change.
    LaunchedEffect(pagerState.currentPage) {
        onPageChange(pagerState.currentPage)
    }
    Box(modifier = modifier){
        Image(
            painter = painterResource(id = DrawableIds.onboarding_background),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            contentScale = ContentScale.FillWidth,
        )

        // matchParentSize gives the column the Box's size without taking part in measuring it, so
        // the Box is sized by the background image and the caller's modifier.
        Column(
            modifier = Modifier.matchParentSize(),
            verticalArrangement = Arrangement.spacedBy(AppDimens.contentSpacing),
            horizontalAlignment = Alignment.CenterHorizontally,
        ){
            IconButton(
                onClick = onFinish,
                modifier = Modifier.padding(all = AppDimens.contentPadding).align(Alignment.End),
            ) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }

            // Keeps up to two off-screen pages on each side composed, so neighbouring pages are
            // ready before a swipe reaches them.
            HorizontalPager(
                state = pagerState,
                beyondViewportPageCount = 2,
            ) { page : Int ->
                OnboardingPage(page = uiState[page])
            }

            // Takes all leftover height, pushing the button to the bottom.
            Spacer(modifier = Modifier.weight(1f))

            // The label switches to the alternative text only while the last page is current.
            AppButton(
                onClick = {
                    // Advances to the next page, or finishes on the last one
                    coroutineScope.launch {
                        // With three pages, a tap on page 1 scrolls to 2, and a tap on page 2, the
                        // last index, calls onFinish. The guard keeps currentPage + 1 at or below
                        // lastIndex, so the min always returns currentPage + 1.
                        if (pagerState.currentPage < uiState.lastIndex) pagerState.animateScrollToPage(
                            page = Math.min(
                                pagerState.currentPage + 1, uiState.size)
                        ) else onFinish()
                    }
                },
                text = formatter.formatButtonText(isAlternative = pagerState.currentPage == uiState.lastIndex),
            )

            Spacer(modifier = Modifier.height(AppDimens.spacingLarge))
        }
    }
}

@Composable
private fun OnboardingPage(
    page : OnboardingPage,
    modifier : Modifier = Modifier
) {
    val context = LocalContext.current
    val formatter = OnboardingFormatter

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ){
        // A null title from the formatter shows as empty text, keeping the layout in place.
        Text(
            text = formatter.formatPageTitle(
                page = page
            )?: "",
            style = TextStyle(
                color = AppColors.primary(),
                fontSize = 32.sp,
                fontWeight = FontWeight.Bold,
            ),
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(height = AppDimens.contentSpacing))
        // when is used as a statement, so a page matching neither branch shows only its title.
        when(page) {
            OnboardingPage.OnboardingInitialPage -> OnboardingInitialPage()

            is OnboardingPage.OnboardingHowToPlay -> LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.padding(horizontal = AppDimens.contentPadding),
                verticalArrangement = Arrangement.spacedBy(AppDimens.contentPadding),
            ) {
                // The grid fills row by row in pageContents order. Each item's stepIndex picks
                // both its string from the resource array and its icon, so it must be a valid
                // index into that array or the lookup throws.
                items(page.pageContents) { item ->
                    val text = context.resources.getStringArray(
                        AnimIds.anim_enter
                    )[item.stepIndex]
                    OnboardingItem(
                        imageRes = formatter.getPageIconRes(pageIndex = item.stepIndex),
                        text = text
                    )
                }
            }
        }
    }
}

@Composable
private fun OnboardingInitialPage(
    modifier: Modifier = Modifier,
){
    val prefix = Modifier.padding(horizontal = AppDimens.contentPadding)
    // The caller's modifier comes first, so its size or offset applies outside the horizontal
    // padding added here.
    val fullModifier = modifier.then(prefix)

    Column(
        modifier = fullModifier,
        verticalArrangement = Arrangement.spacedBy(AppDimens.spacingLarge),
        horizontalAlignment = Alignment.CenterHorizontally,
    ){
        Image(
            painter = painterResource(id = DrawableIds.onboarding_youre_in_lk),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.height(height = AppDimens.contentSpacing))
        // Three centred lines in the shared bold style, spaced by spacingLarge.
        OnboardingInitialPageText(
            text = stringResource(StringIds.onboarding_congratulations)
        )
        OnboardingInitialPageText(
            text = stringResource(StringIds.onboarding_lets_set_it_off)
        )
        OnboardingInitialPageText(
            text = stringResource(StringIds.onboarding_you_are_awesome)
        )
    }
}

@Composable
private fun OnboardingInitialPageText(
    text: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        color = AppColors.primary(),
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleLarge,
        textAlign = TextAlign.Center,
        modifier = modifier,
    )
}

/**
 * Draws one grid cell, with the step icon above its centred text.
 */
@Composable
private fun OnboardingItem(
    @DrawableRes
    imageRes: Int,
    text: String,
    modifier : Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(AppDimens.contentSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ){
        Image(
            painter = painterResource(id = imageRes),
            contentDescription = null,
            modifier = Modifier,
        )

        Text(
            text = text,
            style = MaterialTheme.typography.bodyLarge.copy(color = AppColors.primary()),
            textAlign = TextAlign.Center
        )
    }
}
