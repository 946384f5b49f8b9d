/*
 * Renders a bet card that switches between a placeable view and a placed confirmation view as the
 * bet's phase changes. MelveDor watches item.state and picks one of two private wrappers. The
 * wrappers differ in background, in where the title and text come from, and in which callback the
 * button fires. Both hand layout to ShowMelveDorInternal, which stacks the title and body in a
 * fixed-size box and lays the action button over its bottom edge. The phase is also mapped to a
 * PlacementState that the body and button receive.
 */
package lobby.melledor.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp
import app.betting.BetPhase
import app.betting.types.MelveDorWithState
import app.mapping.lottery.toPlacementState
import app.placement.PlacementState
import melvedor.ui.MelveDorBody
import melvedor.ui.MelveDorButton
import melvedor.placedBetBrush
import strings.R
import app.ui.theme.AppColors
import app.ui.theme.AppDimens

/**
 * Fixed size of the card's inner box. Padding from AppDimens.horizontalPadding is applied before
 * the size, so it adds to this on every side.
 */
private val dialogWidth = 155.dp

private val dialogHeight = 150.dp

/**
 * Space below the body so its text stays above the area where the button is laid over the box's
 * bottom.
 */
private val bottomPadding = 56.dp

@Composable
fun MelveDor(
    item: MelveDorWithState,
    onPlaceMelveDorClicked: () -> Unit,
    onRedirectToEvtaVioClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // When the content key changes, the old content fades out and the new one fades in, both over
    // 200 ms.
    AnimatedContent(
        targetState = item.state,
        transitionSpec = {
            fadeIn(tween(200)) togetherWith fadeOut(tween(200))
        },
        label = "StateAnimation",
        contentKey = {
            when (it) {
                // Every phase other than PLACED shares the key "active", so moving between IDLE,
                // CONFIRMING and LOADING reuses the same content without a fade. Only entering or
                // leaving PLACED animates.
                BetPhase.PLACED ->"placed"
                else -> "active"
            }
        }
    ) { state ->
        when(state) {
            // Idle, confirming and loading all use the placeable layout. Their differences reach
            // the body and button only through toPlacementState.
            BetPhase.IDLE,
            BetPhase.CONFIRMING,
            BetPhase.LOADING -> showPlaceableBet(
                item,
                modifier,
                onPlaceMelveDorClicked
            )
            // A placed bet switches to the confirmation layout, whose button fires the redirect
            // callback instead of placing.
            BetPhase.PLACED -> showPlacedBet(
                item,
                onRedirectToEvtaVioClicked,
                modifier
            )
        }
    }
}

@Composable
private fun showPlaceableBet(
    item: MelveDorWithState,
    modifier: Modifier = Modifier,
    onPlaceMelveDorClicked: () -> Unit
){
    // The radial gradient has a 300-pixel radius, is centred in the box and is clipped to the
    // rounded shape.
    Box(
        modifier = modifier
            .background(
                brush = Brush.radialGradient(
                    colors = listOf(
                        AppColors.gradientStart(),
                        AppColors.gradientEnd()
                    ),
                    radius = 300f
                ),
                shape = RoundedCornerShape(AppDimens.cornerRadius())
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Title, texts and price all come from the item, so this view shows the bet itself.
        ShowMelveDorInternal(
            title = item.melveDorItem.title,
            selections = item.melveDorItem.texts,
            amount = item.melveDorItem.price,
            placementState = item.state.toPlacementState(),
            onPlaceMelveDorClicked = onPlaceMelveDorClicked
        )
    }
}

@Composable
private fun showPlacedBet(
    item: MelveDorWithState,
    onRedirectToEvtaVioClicked: () -> Unit,
    modifier: Modifier = Modifier
){
    Card(
        modifier = modifier,
        elevation = AppDimens.elevation()
    ) {
        Box(
            modifier = Modifier
                .background(brush = placedBetBrush()),
            contentAlignment = Alignment.Center
        ) {
            // Title and the single body line come from string resources, but the price still comes
            // from the item. The button click goes to onRedirectToEvtaVioClicked.
            ShowMelveDorInternal(
                title = stringResource(R.string.quick_bet_placed_title),
                selections = listOf(stringResource(R.string.quick_bet_placed_message)),
                amount = item.melveDorItem.price,
                placementState = item.state.toPlacementState(),
                onPlaceMelveDorClicked = onRedirectToEvtaVioClicked
            )
        }
    }
}

/**
 * Shared layout for both phases. Neither caller passes a modifier, so the size and padding here
 * fully define the card's inner area.
 */
@Composable
private fun ShowMelveDorInternal(
    title: String,
    selections: List<String>,
    amount: Int,
    placementState: PlacementState,
    modifier: Modifier = Modifier,
    onPlaceMelveDorClicked: () -> Unit = {},
) {
    Box(
        modifier = modifier
            .padding(AppDimens.horizontalPadding())
            .size(dialogWidth, dialogHeight),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier
                .clipToBounds(),
            verticalArrangement = Arrangement.spacedBy(AppDimens.spacing()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The title is parsed as HTML, so markup in it renders as styled text. It is cut off
            // after two lines.
            Text(
                text = AnnotatedString.fromHtml(title),
                fontWeight = FontWeight.Bold,
                maxLines = 2,
                style = MaterialTheme.typography.body2,
            )
            MelveDorBody(
                selections,
                placementState,
                modifier = Modifier.padding(bottom = bottomPadding),
            )
            // Takes the column's leftover height so the title and body stay at the top.
            Spacer(modifier = Modifier.weight(1f))
        }
        // The button is laid over the column, pinned to the bottom of the box
        MelveDorButton(
            onClick = onPlaceMelveDorClicked,
            state = placementState,
            price = amount.toBigDecimal(),
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth(),
        )
    }
}
