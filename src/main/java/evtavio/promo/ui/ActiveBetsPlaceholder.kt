/*
 * Draws an empty-state view for active bets: a centered image, two growing filled circles and a
 * text bubble, followed by two right-aligned text buttons. The circles and the bubble share one
 * background color, so they read as a thought bubble. Each button click is passed straight to its
 * caller-supplied callback, and the composable keeps no state of its own.
 */
package evtavio.promo.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.navigation3.DrawableIds
import app.navigation3.StringIds

import app.ui.theme.AppColors
import app.ui.theme.AppDimens
import app.ui.theme.AppFonts

val gap = 2.dp

/**
 * The opt-in is needed because LocalMinimumInteractiveComponentEnforcement, used below, is an
 * experimental Material API.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ActiveBetsPlaceholder(
    onFilterClicked: () -> Unit,
    onAddNewBetClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Padding is applied at the start, top and end but not the bottom. spacedBy adds itemSpacing
    // between every pair of children, on top of any padding a child sets itself.
    Column(
        modifier = modifier.fillMaxWidth()
            .padding(start = AppDimens.contentPadding, top = AppDimens.topPadding, end = AppDimens.contentPadding),
        verticalArrangement = Arrangement.spacedBy(AppDimens.itemSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null description marks the image as decorative, so accessibility services skip it.
        Image(
            painter = painterResource(DrawableIds.activeBetsPlaceholder),
            contentDescription = null
        )
        // Growing circles lead from the image to the text bubble
        ThoughtCircle(modifier = Modifier.padding(top = AppDimens.topPadding).size(6.dp))
        // This circle is twice the 6dp first one, so the dots grow toward the bubble.
        ThoughtCircle(modifier = Modifier.padding(top = AppDimens.contentPadding).size(12.dp))
        Text(
            text = stringResource(StringIds.activeBetsPlaceholderText),
            modifier = Modifier.background(AppColors.bubbleBackground, RoundedCornerShape(AppDimens.cornerRadius))
                .padding(horizontal = AppDimens.contentPadding, vertical = AppDimens.textVerticalPadding),
            fontFamily = AppFonts.fontFamily(),
            style = MaterialTheme.typography.body1
        )
        // The weighted spacer takes whatever height is left after the other children are measured,
        // which pushes the buttons down when the column has a bounded height.
        Spacer(modifier = Modifier.weight(1f))
        // The buttons are laid out without the minimum touch target size
        CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
            // Alignment.End overrides the column's CenterHorizontally for this child only.
            IconButton(
                onClick = { onFilterClicked() },
                modifier = Modifier.align(Alignment.End)
            ) {
                Text(text = "Filtr")
            }
            // spacedBy also adds itemSpacing on both sides of this spacer, so the buttons end up
            // three itemSpacings apart; for example, 8dp gives a 24dp gap.
            Spacer(modifier = Modifier.height(AppDimens.itemSpacing))
            IconButton(
                onClick = { onAddNewBetClicked() },
                modifier = Modifier.align(Alignment.End)
            ) {
                Text(text = "Přidat další sázku")
            }
        }
    }
}

/**
 * The Box has no content, so its size comes entirely from the caller's modifier. Without a size
 * modifier, it draws nothing.
 */
@Composable
private fun ThoughtCircle(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.background(AppColors.bubbleBackground, CircleShape)
    )
}
