package editsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import ui.components.MoreInfoToggle
import ui.components.Progress
import app.ui.theme.AppButton as PrimaryButton
import app.ui.theme.AppColors
import app.ui.theme.AppDimens
import app.ui.theme.AppOutlinedButton as SecondaryButton
import drawables.R as DrawableR
import resources.R

// The sheet's measures and colours, from the app theme.
private val BorderColor = AppColors.borderColor
private val BorderCornerRadius = AppDimens.spacingXS
private val ButtonHeight = 48.dp
private val CheckBoxEndPadding = AppDimens.spacingSmall
private val CheckBoxVerticalPadding = AppDimens.spacingSmall
private val ContentPadding = AppDimens.spacingM
private val DialogBackground = AppColors.dialogBackground
private val DialogCornerRadius = AppDimens.spacingSmall
private val InfoPadding = AppDimens.spacingSmall
private val ItemSpacing = AppDimens.spacingM
private val TextSecondary = AppColors.textSecondary()

/**
 * Shows a header image centred over a rounded card: the image's measured height sets the card's
 * top offset, and the card shows either the loaded contents or a progress indicator while contents
 * is null. The three callbacks go unchanged to Content.
 */
@Composable
fun SyndicateEditDialog(
    contents: SyndicateEditContents?,
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit = {},
    onCancel: () -> Unit = {},
    onPushCheckChanged: (Boolean) -> Unit = {},
) {
    // Starts at 0.dp, so the first layout has no offset; once the image is measured, this state
    // changes and the card is laid out again with the real offset.
    var imageHeight by remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    Box(modifier = modifier) {
        // The inner box is centred in the outer one, and its height is set from its children's
        // minimum intrinsic height.
        Box(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .align(Alignment.Center)
        ) {
            // The card starts at half the height of the header image
            Box(
                modifier = Modifier
                    .padding(ItemSpacing)
                    .padding(top = imageHeight / 2)
                    .background(DialogBackground, RoundedCornerShape(DialogCornerRadius))
            ) {
                // Show a progress indicator until the contents are available
                if (contents != null) {
                    // The same half-height top padding is added inside the card, so the contents
                    // begin a full image height below the card's padded top: half in the card's
                    // own offset and half here.
                    Content(
                        contents,
                        onConfirm,
                        onCancel,
                        onPushCheckChanged,
                        Modifier.padding(top = imageHeight / 2)
                    )
                } else {
                    // The indicator gets the same top padding as the contents, so it sits in the
                    // same place the contents will take.
                    Progress(
                        modifier = Modifier.padding(top = imageHeight / 2)
                    )
                }
            }
        }
        // With a null content description, accessibility services treat the image as decorative
        // and skip it.
        Image(
            painter = painterResource(DrawableR.drawable.edit_dialog_header),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .onGloballyPositioned {
                    // Converts the measured pixel height to dp; for example, 96 px at a density of
                    // 2 gives 48.dp, so each half-height padding is 24.dp.
                    imageHeight = with(density) { it.size.height.toDp() }
                }
        )
    }
}

/**
 * Lays out the scrolling text block above two full-width buttons, passing confirm, cancel and
 * check box changes straight to the given callbacks.
 */
@Composable
private fun Content(
    contents: SyndicateEditContents,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    onPushCheckChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // The outer column keeps the buttons below the text block; the inner column's weight gives it
    // the height left over, and it scrolls when its text is taller than that.
    Column(
        modifier = modifier
            .padding(horizontal = ContentPadding)
            .padding(bottom = ContentPadding),
        verticalArrangement = Arrangement.spacedBy(ItemSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Title, description and the optional push check box
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(ItemSpacing),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = contents.title,
                color = MaterialTheme.colorScheme.onSecondary,
                fontWeight = FontWeight.Black,
                style = MaterialTheme.typography.headlineLarge
            )
            Text(
                text = contents.description,
                color = TextSecondary,
                fontWeight = FontWeight.Light,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelLarge
            )
            // The check box and the info toggle appear together, only when the contents ask for
            // the push check box.
            if (contents.isPushCheckBoxVisible) {
                // The check box shows the checked value from contents and reports changes through
                // onPushCheckChanged.
                SyndicatePushCheckBox(
                    checked = contents.isPushCheckBoxChecked,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = ItemSpacing),
                    onCheckedChange = onPushCheckChanged
                )
                MoreInfoToggle(
                    modifier = Modifier
                        .border(1.dp, BorderColor, RoundedCornerShape(BorderCornerRadius))
                        .padding(InfoPadding),
                    body = {}
                )
            }
        }
        // Confirm button
        PrimaryButton(
            onClick = onConfirm,
            text = contents.confirmButtonLabel.uppercase(),
            modifier = Modifier
                .fillMaxWidth()
                .height(ButtonHeight)
                .padding(top = ItemSpacing)
        )
        // Cancel button
        SecondaryButton(
            onClick = onCancel,
            text = stringResource(R.string.cancel).uppercase(),
            modifier = Modifier
                .fillMaxWidth()
                .height(ButtonHeight)
        )
    }
}

/**
 * Shows a label and a check box in one row, where tapping anywhere on the row flips a local copy
 * of the checked value and reports the new value.
 */
@Composable
private fun SyndicatePushCheckBox(
    checked: Boolean,
    modifier: Modifier = Modifier,
    onCheckedChange: (Boolean) -> Unit = {},
) {
    // Local check box state, kept in sync with the value passed in
    var isChecked by remember { mutableStateOf(checked) }
    // Runs again each time the checked value passed in changes, overwriting any local value so the
    // parent's value wins.
    LaunchedEffect(checked) {
        isChecked = checked
    }
    Row(
        modifier = modifier.clickable {
            // Flips first, then reports the new value: a box showing false becomes true, and
            // onCheckedChange receives true.
            isChecked = !isChecked
            onCheckedChange(isChecked)
        },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.push_checkbox_label),
            modifier = Modifier
                .padding(vertical = CheckBoxVerticalPadding)
                .padding(end = CheckBoxEndPadding)
                .weight(1f),
            style = MaterialTheme.typography.bodyLarge
        )
        // Shows the local value; taps on the box itself go straight to the callback and leave
        // isChecked as it is, so the box changes only when a new checked value comes back through
        // the LaunchedEffect.
        Checkbox(
            checked = isChecked,
            onCheckedChange = onCheckedChange
        )
    }
}
