/*
 * Renders the long-exclusion screen from a UiState. stateContainer picks the content, error or
 * progress view, and contentScreen lays out the title, the HTML body texts, a grid of period
 * toggles and the action buttons. The selection is kept by the caller: a toggle click reports its
 * ExclusionPeriod through onChoose, and the caller passes back selectedPeriod. That value marks
 * the matching toggle and enables the block button. Mind the callback wiring: onBack drives the
 * block button and onOther drives the text button.
 */
package exclusion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import ui.components.CircularProgress
import ui.components.Error
import ui.components.Progress
import app.model.screen.ExclusionPeriod
import app.ui.theme.AppButton as appButton
import app.ui.theme.AppTextButton as appTextButton
import app.ui.theme.AppDimens.buttonHeight
import app.ui.theme.AppDimens.contentPadding
import app.ui.theme.AppDimens.itemSpacing
import app.ui.theme.redButtonDefaults
import app.ui.theme.AppDimens.spacingXS as toggleVerticalPadding
import toggle.ToggleButton

// Body text is given as HTML markup
@Composable
private fun bodyText(text: String, modifier: Modifier = Modifier) {
    // fromHtml turns the markup into styled spans, so the tags are not shown as literal text. The
    // padding is added after any modifiers the caller passes.
    Text(
        text = AnnotatedString.fromHtml(text),
        modifier = modifier.padding(vertical = contentPadding),
        style = MaterialTheme.typography.bodyMedium,
        textAlign = TextAlign.Center
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun contentScreen(
    state: UiState.Content,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    onDismiss: () -> Unit = {},
    onSelect: (ExclusionPeriod) -> Unit = {}
) {
    // The column scrolls so that long body texts and many period rows stay reachable on small
    // screens.
    Column(
        modifier = modifier
            .padding(contentPadding)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val longExclusion = state.longExclusion
        Text(
            text = longExclusion.title,
            modifier = Modifier
                .padding(bottom = contentPadding),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge
        )

        bodyText(longExclusion.topText)

        // Each row holds at most two toggles, with itemSpacing between them. Each toggle carries a
        // weight, so the toggles in a row share its width.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(itemSpacing),
            maxItemsInEachRow = 2
        ) {
            longExclusion.periods.forEach { period ->
                ToggleButton(
                    exclusionPeriod = period,
                    selected = period.text == state.selectedPeriod,
                    modifier = Modifier
                        .weight(0.5f)
                        .padding(vertical = toggleVerticalPadding),
                    onClick = onSelect
                )
            }
        }

        bodyText(longExclusion.bottomText)
        // While loadingVisible is true, a spinner replaces the block button, so the button cannot
        // be pressed again during loading.
        when {
            state.loadingVisible -> CircularProgress()
            else -> {
                appButton(
                    onClick = onClick,
                    text = longExclusion.blockButton.uppercase(),
                    enabled = state.selectedPeriod != null,
                    colors = redButtonDefaults(),
                    modifier = Modifier
                        .padding(bottom = itemSpacing)
                        .height(buttonHeight)
                        .fillMaxWidth()
                )
            }
        }
        appTextButton(
            onClick = onDismiss,
            text = longExclusion.nextButton.uppercase(),
        )
    }
}

@Composable
fun stateContainer(
    state: UiState,
    modifier: Modifier = Modifier,
    onBack: () -> Unit = {},
    onOther: () -> Unit = {},
    onRetry: () -> Unit = {},
    onChoose: (ExclusionPeriod) -> Unit = {}
) {
    // The when is exhaustive over the sealed UiState, so a new state type fails to compile until
    // it is handled here.
    when (state) {
        is UiState.Content -> contentScreen(
            state = state,
            modifier = modifier,
            onClick = onBack,
            onDismiss = onOther,
            onSelect = onChoose
        )

        is UiState.Error -> Error(
            throwable = state.throwable,
            modifier = modifier,
            onRetry = onRetry
        )

        is UiState.Progress -> Progress(
            modifier = modifier
        )
    }
}
