/*
 * Draws a fixed-size quick bet card that switches between a placeable form and a placed
 * confirmation, based on a PlacementState. MelveDorComponent passes the state to AnimatedContent.
 * Its content key groups IDLE, CONFIRMING and LOADING into one "active" slot, so only a move to or
 * from PLACED cross-fades. Both branches put a Surface around the shared MelveDorContent layout:
 * title, divider, description, and a button pinned to the bottom end. The placed branch replaces
 * the caller's title and description with string resources and paints a brush background instead
 * of the lottery tag color.
 */
package melvedor.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import cz.garrimex.loterie.lottery.LotteryTag
import java.math.BigDecimal
import app.placement.PlacementState
import app.lottery.widgets.LotteryTagResources
import melvedor.placedBetBrush
import melvedor.ui.MelveDorBody as MelveDorDescription
import app.theme3.tagResId
import app.ui.theme.AppColors
import app.ui.theme.AppDimens
import melvedor.R

// width of the quick bet card
val sheetHeight = 200.dp

// height of the quick bet card
val sheetMaxHeight = 250.dp

/**
 * Size of the logo icon.
 */
private val iconSize = 24.dp

/**
 * This is the public API of this component, i.e. what the rest of the app interacts with.
 *
 * @param lottery the [LotteryTag] used for the color and the icon
 * @param title the title of the bet, may contain HTML
 * @param description the list of strings to show as the description
 * @param price the price for the bet
 * @param state the [PlacementState]
 */
@Composable
fun MelveDorComponent(
    lottery: LotteryTag,
    title: String,
    description: List<String>,
    price: BigDecimal,
    state: PlacementState,
    onPlaceMelveDorClicked: () -> Unit,
    modifier: Modifier = Modifier,
    tonalElevation: Dp = AppDimens.defaultElevation(),
    onPlacedBetClicked: () -> Unit = {},
) {
    // Both branches apply the caller's modifier with sheetHeight as the width and sheetMaxHeight
    // as the height, so the card stays 200 by 250 dp in every state.
    AnimatedContent(
        targetState = state,
        transitionSpec = { contentTransform() },
        label = "StateAnimation",
        contentKey = { stateKey(it) },
    ) {
        // it is the state that AnimatedContent is drawing, which can differ from state while a
        // fade runs. The branches pass it on rather than the outer parameter.
        when (it) {
            PlacementState.IDLE,
            PlacementState.CONFIRMING,
            PlacementState.LOADING,
            -> {
                PlaceableBetContent(
                    modifier = modifier
                        .width(sheetHeight)
                        .height(sheetMaxHeight),
                    title = title,
                    description = description,
                    price = price,
                    state = it,
                    tag = lottery,
                    onClick = onPlaceMelveDorClicked,
                    tonalElevation = tonalElevation,
                )
            }

            PlacementState.PLACED -> {
                // No title or description is passed here, because the placed card supplies its own
                // text. Clicks go to onPlacedBetClicked, which does nothing by default.
                PlacedBetContent(
                    modifier = modifier
                        .width(sheetHeight)
                        .height(sheetMaxHeight),
                    price = price,
                    state = it,
                    tag = lottery,
                    onClick = onPlacedBetClicked,
                    tonalElevation = tonalElevation,
                )
            }
        }
    }
}

// anim stuff

private fun AnimatedContentTransitionScope<PlacementState>.contentTransform(): ContentTransform {
    // Both fades last 200 ms and start together, so the old card fades out while the new one fades
    // in over the same span.
    val contentEnterSpec = fadeIn(animationSpec = tween(200))
    val contentExitSpec = fadeOut(animationSpec = tween(200))

    return contentEnterSpec togetherWith contentExitSpec
}

/**
 * The returned key tells AnimatedContent whether the content changed. PLACED gives "placed" and
 * the other three states give "active", so IDLE to LOADING keeps one key and no fade runs.
 */
private fun stateKey(state: PlacementState): Any {
    return if (state == PlacementState.PLACED) "placed" else "active"
}

// actual content

@Composable
private fun PlaceableBetContent(
    title: String,
    description: List<String>,
    price: BigDecimal,
    state: PlacementState,
    tag: LotteryTag,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    tonalElevation: Dp = AppDimens.defaultElevation(),
) {
    // The fill color comes from the lottery tag's resource id, so each lottery tints its card
    // differently.
    Surface(
        modifier = modifier
            .padding(AppDimens.contentPadding()),
        color = colorResource(id = tag.tagResId()),
        elevation = tonalElevation,
    ) {
        // Only the first four description strings reach the layout; a list of six shows four, and
        // a shorter or empty list passes through unchanged.
        MelveDorContent(
            title = title,
            description = description.take(n = 4),
            price = price,
            state = state,
            tag = tag,
            onClick = onClick,
        )
    }
}

@Composable
private fun PlacedBetContent(
    price: BigDecimal,
    state: PlacementState,
    tag: LotteryTag,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    tonalElevation: Dp = AppDimens.defaultElevation(),
) {
    // No color is set here, so the Surface uses its default color beneath the brush drawn by the
    // inner Box.
    Surface(
        modifier = modifier
            .padding(AppDimens.contentPadding()),
        elevation = tonalElevation,
    ) {
        Box(
            modifier = Modifier
                .background(brush = placedBetBrush()),
        ) {
            // The placed message is wrapped in a one-element list so it fits the same description
            // parameter the active card uses.
            MelveDorContent(
                title = stringResource(R.string.quick_bet_placed_title),
                description = listOf(stringResource(R.string.quick_bet_placed_message)),
                price = price,
                state = state,
                tag = tag,
                onClick = onClick,
            )
        }
    }
}

@Composable
private fun MelveDorContent(
    title: String,
    description: List<String>,
    price: BigDecimal,
    state: PlacementState,
    tag: LotteryTag,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // text color is picked once from the initial state
    val animateState by remember {
        // remember has no key, so the chosen color lasts as long as this content does. Because the
        // content key separates PLACED from the other states, crossing that boundary builds a new
        // MelveDorContent and picks the color again, while IDLE to LOADING keeps the first choice.
        mutableStateOf(
            if (state == PlacementState.PLACED) {
                AppColors.placedContent()
            } else {
                AppColors.activeContent()
            },
        )
    }

    Box(
        modifier = modifier
            .padding(AppDimens.innerPadding()),
    ) {
        Column {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The lottery icon and its spacer are left out once the bet is placed, so the
                // title starts at the row's left edge.
                if (state != PlacementState.PLACED) {
                    Image(
                        painter = painterResource(
                            id = LotteryTagResources.getGameColor(tag),
                        ),
                        contentDescription = null,
                        modifier = Modifier.size(iconSize),
                    )

                    Spacer(modifier = Modifier.width(AppDimens.contentPadding()))
                }

                // The title is parsed from HTML into styled text and cut off after two lines.
                Text(
                    text = AnnotatedString.fromHtml(title),
                    color = animateState,
                    fontWeight = FontWeight.Bold,
                    maxLines = 2,
                    style = MaterialTheme.typography.body1,
                )
            }

            Spacer(modifier = Modifier.height(AppDimens.smallSpacing()))

            Divider()

            Spacer(modifier = Modifier.height(AppDimens.smallSpacing()))

            // The description uses the same remembered color as the title.
            MelveDorDescription(
                description,
                state,
                color = animateState,
            )

            // weight(1f) gives this spacer whatever height the column has left after its other
            // children.
            Spacer(modifier = Modifier.height(AppDimens.smallSpacing()).weight(1f))
        }

        // The button comes after the Column inside the Box, so it is drawn above any text it
        // overlaps at the bottom end. It gets the card's state and price along with the click
        // handler.
        MelveDorButton(
            onClick,
            state,
            price,
            modifier = Modifier.align(Alignment.BottomEnd),
        )
    }
}
