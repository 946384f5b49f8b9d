/*
 * Draws a centred dialog card with an image overlapping its top edge, a title, a toggle and two
 * full-width buttons that call the caller's callbacks. WinNotifDialog measures the image after
 * layout and keeps its height in dp as state. It pads the card by half that height outside its
 * background and half inside it, so the image straddles the card's top edge. Content puts the
 * title and toggle in a weighted scrolling column above the fixed buttons.
 */
package app.valrelor

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.navigation3.DrawableIds
import app.navigation3.StringIds
import app.ui.theme.AppColors
import app.ui.theme.AppDimens
import app.ui.theme.AppButton
import app.ui.theme.AppOutlinedButton
import ui.components.MoreInfoToggle

@Composable
fun WinNotifDialog(
    modifier: Modifier = Modifier,
    onPrimaryClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {},
) {
    // This starts at zero, so the first frame draws the card with no top offset. Once the image is
    // placed, onGloballyPositioned stores its measured height, and the change of state recomposes
    // with the offset applied. For example, a 120 dp image gives 60 dp above the background and 60
    // dp inside it.
    var imageHeight by remember { mutableStateOf(0.dp) }
    // Read in composable scope because composition locals can't be read inside the
    // onGloballyPositioned lambda. It turns the measured pixel height into dp.
    val density = LocalDensity.current

    Box(modifier = modifier) {
        // The height follows the children's minimum intrinsic height rather than all the space the
        // outer box offers.
        Box(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .align(Alignment.Center)
        ) {
            // The image overlaps the top half of the card, so the card is pushed down by half of its height.
            Content(
                onPrimaryClick = onPrimaryClick,
                onSecondaryClick = onSecondaryClick,
                modifier = Modifier
                    .padding(AppDimens.spacingMedium)
                    .padding(top = imageHeight / 2)
                    .background(AppColors.dialogBackground, RoundedCornerShape(AppDimens.cornerRadiusLarge))
                    .padding(top = imageHeight / 2),
            )

            // It is declared after Content, so it is drawn on top of the card. A null
            // contentDescription makes accessibility services treat it as decorative.
            Image(
                painter = painterResource(DrawableIds.winNotifImage),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .onGloballyPositioned { coordinates ->
                        imageHeight = with(density) { coordinates.size.height.toDp() }
                    }
            )
        }
    }
}

/**
 * The caller's modifier supplies the card background and the top offset. The padding added here
 * lands inside that background.
 */
@Composable
private fun Content(
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .padding(horizontal = AppDimens.spacingLarge)
            .padding(bottom = AppDimens.spacingLarge),
        verticalArrangement = Arrangement.spacedBy(AppDimens.spacingMedium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) gives this column the height left after the buttons and spacing.
        // verticalScroll lets the title and toggle scroll when they don't fit, so both buttons
        // stay visible.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .weight(1f)
                .padding(vertical = AppDimens.spacingMedium),
            verticalArrangement = Arrangement.spacedBy(AppDimens.spacingSmall),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(StringIds.winNotifTitle),
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge,
            )
            // The border comes before the padding, so it is drawn at the outer edge with the inner
            // padding inside it. The empty trailing lambda gives the toggle no extra content.
            MoreInfoToggle(
                modifier = Modifier
                    .border(1.dp, AppColors.borderColor, RoundedCornerShape(AppDimens.cornerRadiusSmall))
                    .padding(AppDimens.innerPadding),
            ) {
            }
        }

        // Kotlin's uppercase() uses locale-invariant rules, whatever language the resource string
        // is in.
        AppButton(
            onClick = onPrimaryClick,
            text = stringResource(StringIds.winNotifPrimaryButton).uppercase(),
            modifier = Modifier
                .fillMaxWidth()
                .height(AppDimens.buttonHeight),
        )
        AppOutlinedButton(
            onClick = onSecondaryClick,
            text = stringResource(StringIds.winNotifSecondaryButton).uppercase(),
            modifier = Modifier
                .fillMaxWidth()
                .height(AppDimens.buttonHeight),
        )
    }
}
