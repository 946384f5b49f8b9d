/*
 * Draws the tutorial as a swipeable pager of steps with page dots and a close button below it, or
 * a progress indicator while the state is null. TutorialContent sizes the pager from
 * tutorialState.steps, and PagerIndicators reads the same PagerState to highlight the current
 * page. TutorialStepContent renders one page from the step's icon mapper and from the title and
 * description string arrays at that page's index. The button label comes from buttonDescription
 * through ButtonDescriptionMapper, and clicks go to onCloseButtonClick.
 */
package tutorial

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.lottery.menu.TutorialMenuItem as TutorialStep
import app.navigation.buttons.ButtonDescriptionMapper
import app.navigation.buttons.StepIconMapper
import app.ui.theme.AppColors
import app.ui.theme.AppDimens
import app.ui.theme.AppOutlinedButton as TertiaryButton
import cz.garrimex.loterie.R
import ui.components.Progress as ProgressIndicator

@Composable
internal fun TutorialContent(
    tutorialState: TutorialState?,
    modifier: Modifier = Modifier,
    onCloseButtonClick: () -> Unit = {}
) {
    // The state is null until TutorialViewModel's launched coroutine fills it in.
    if (tutorialState == null) {
        ProgressIndicator(modifier)
    } else {
        // The page count is read from steps.size, so five steps give pages 0 to 4.
        val stepPagerState = rememberPagerState { tutorialState.steps.size }

        Column(
            modifier = modifier
        ) {
            // weight(1f) gives the pager all the height left after the dots and the button are
            // measured.
            HorizontalPager(
                state = stepPagerState,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
            ) { index ->
                TutorialStepContent(
                    step = tutorialState.steps[index],
                    stepIndex = index,
                    modifier = Modifier.fillMaxSize()
                )
            }
            PagerIndicators(stepPagerState)

            // The mapped string resource is uppercased before display.
            TertiaryButton(
                modifier = Modifier
                    .padding(AppDimens.contentPadding())
                    .fillMaxWidth(),
                text = stringResource(ButtonDescriptionMapper(tutorialState.buttonDescription).resourceId)
                    .uppercase(),
                onClick = onCloseButtonClick,
                contentPadding = PaddingValues(AppDimens.buttonPadding()),
            )
        }
    }
}

// The page dots: their spacing and size.
private val indicatorPadding = 4.dp
private val indicatorSize = 8.dp

@Composable
private fun PagerIndicators(pagerState: PagerState) {
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center
    ) {
        // One dot per page; with three pages and currentPage 1, the middle dot is primary and both
        // outer dots are inactive.
        repeat(pagerState.pageCount) { iteration ->
            // The dot of the page currently shown is highlighted
            val color =
                if (pagerState.currentPage == iteration) MaterialTheme.colorScheme.primary else AppColors.inactive()
            // Padding comes before clip and background, so only the inner 8dp circle is painted
            // and each dot occupies 16dp in total.
            Spacer(
                modifier = Modifier
                    .padding(indicatorPadding)
                    .clip(CircleShape)
                    .background(color)
                    .size(indicatorSize)
            )
        }
    }
}

@Composable
private fun TutorialStepContent(
    step: TutorialStep,
    stepIndex: Int,
    modifier: Modifier = Modifier
) {
    // The image is chosen from the step itself, while the texts are chosen by page index.
    val iconMapper = StepIconMapper(step)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = iconMapper.resourceId),
            contentDescription = null,
            modifier = Modifier
                .padding(AppDimens.imagePadding())
                .fillMaxWidth()
                .fillMaxHeight(0.5f)
        )

        Text(
            modifier = Modifier.padding(horizontal = AppDimens.contentPadding()),
            text = stringArrayResource(id = R.array.tutorial_titles)[stepIndex],
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineSmall
        )

        Text(
            modifier = Modifier.padding(AppDimens.contentPadding()),
            text = stringArrayResource(id = R.array.tutorial_descriptions)[stepIndex],
            textAlign = TextAlign.Center,
            minLines = 3
        )
    }
}
