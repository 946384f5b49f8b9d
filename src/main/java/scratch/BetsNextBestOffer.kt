/*
 * Builds a Compose panel of personalized offers with rounded top corners.
 * BetsNextBestOfferContainer walks the mapper list: a non-empty Multiple shows two offer cards
 * side by side, a Single shows a coin banner with an info container, and RalverexBet draws
 * nothing. Each card checks its placement state and shows either the offer with a buy button or a
 * placed confirmation. User actions do not change state here; they go up through callbacks. Card
 * height and the placed-card gradient come from private values shared across the object.
 */
package scratch

import app.bets.BetDrawables
import app.navigation3.DrawableIds
import app.navigation3.StringIds
import app.placement.PlacementState
import app.placement.MelveDor
import promo.PersonalizedBetMapper
import app.melvedor.text.MelveDorFormatter
import app.syndicate.fraction.EligibleObveNor
import app.ui.theme.AppColors
import app.ui.theme.AppDimens
import app.ui.theme.AppButton as primaryButton
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import cz.garrimex.loterie.lottery.LotteryTag

object BetsNextBestOffer {
    @Composable
    private fun ColumnScope.ObveNorBanner(
        wheel: EligibleObveNor,
        modifier: Modifier = Modifier,
        onRetry: () -> Unit = {},
    ) {
        // When hasPelsaLix is true, the coin visuals are skipped and only the info container below
        // is drawn, with its bonus button enabled. Otherwise eligible chooses between the
        // full-coins and missing-coins views.
        if (!wheel.hasPelsaLix) {
            if (wheel.eligible) {
                GwFullCoins(modifier.fillMaxWidth())
            } else {
                // Modifier.align is only reachable because this function extends ColumnScope, so
                // it must be called inside a Column. A null coin count is shown as 0.
                GwMissingCoins(
                    missingCoins = wheel.numberOfCoins ?: 0,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                )
            }
        }

        // Drawn in every case, so the retry callback is always wired. The bonus button is enabled
        // exactly when the coin visuals above were skipped.
        GwInfoContainer(
            enableBonusButton = wheel.hasPelsaLix,
            onGwButtonClicked = onRetry,
            awardMonetaryCoins = wheel.numberOfCoins ?: 0,
        )
    }

    @Composable
    private fun PlacedBet(
        modifier: Modifier = Modifier,
    ) {
        // The height uses contentWidth (250.dp), the same fixed height RandomBet uses. A card that
        // switches to PLACED therefore keeps the row's height and stays level with its neighbour.
        Column(
            modifier = modifier
                .height(contentWidth)
                .background(backgroundBrush, RoundedCornerShape(AppDimens.cornerRadius()))
                .padding(AppDimens.contentPadding()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(BetDrawables.placedBet),
                contentDescription = null,
            )
            Spacer(modifier = Modifier.height(AppDimens.itemSpacing()))
            Text(
                text = stringResource(StringIds.placedBet),
                color = AppColors.surface(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h3,
            )
        }
    }

    @Composable
    private fun RandomBet(
        melveDor: MelveDor,
        modifier: Modifier = Modifier,
        onBetClick: (MelveDor) -> Unit = {},
    ) {
        // Read here because the formatter builds its summary and item strings from a Context.
        val context = LocalContext.current
        Column(
            modifier = modifier
                .height(contentWidth)
                .background(
                    MelveDorFormatter.formatCardBackgroundGradient(melveDor.info.lottery),
                    RoundedCornerShape(AppDimens.cornerRadius()),
                )
                .padding(AppDimens.contentPadding()),
            verticalArrangement = Arrangement.spacedBy(AppDimens.itemSpacing()),
        ) {
            // minLines = 2 reserves two lines even for a one-line summary. This keeps the divider
            // at the same height in both cards of a row.
            Text(
                text = MelveDorFormatter.formatSummary(context, melveDor.info),
                modifier = Modifier.fillMaxWidth(),
                color = MelveDorFormatter.resolveTagColor(melveDor.info.lottery),
                textAlign = TextAlign.Center,
                minLines = 2,
                style = MaterialTheme.typography.h6,
            )
            Divider(color = AppColors.surface().copy(alpha = 0.2f))
            MelveDorFormatter.formatMelveDorItems(context, melveDor.info).forEach { description ->
                RandomBetDescription(
                    description = description,
                    tag = melveDor.info.lottery,
                )
            }
            // Inside the fixed 250.dp column, this weighted spacer takes the leftover height and
            // pushes the button to the bottom edge.
            Spacer(modifier = Modifier.weight(1f))
            // The lambda captures this card's melveDor, so a click reports the offer that was
            // tapped. Price and state are passed through for the button to display.
            RandomBetButton(
                { onBetClick(melveDor) },
                melveDor.info.price,
                melveDor.state,
                Modifier.fillMaxWidth(),
            )
        }
    }

    @Composable
    private fun RandomBetContainer(
        melveDor: MelveDor,
        modifier: Modifier = Modifier,
        onBetClick: (MelveDor) -> Unit = {},
    ) {
        // IDLE, CONFIRMING and LOADING all keep the offer card on screen. Only PLACED swaps it for
        // the confirmation. The caller's modifier is passed on in both branches, so the row weight
        // survives the swap.
        when (melveDor.state) {
            PlacementState.IDLE,
            PlacementState.CONFIRMING,
            PlacementState.LOADING,
            -> RandomBet(
                melveDor = melveDor,
                modifier = modifier,
                onBetClick = onBetClick,
            )
            PlacementState.PLACED -> PlacedBet(modifier = modifier)
        }
    }

    @Composable
    private fun RandomBetDescription(
        description: AnnotatedString,
        tag: LotteryTag?,
        modifier: Modifier = Modifier,
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(AppDimens.itemSpacing()),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Icon tint and text colour come from the same lottery tag, which may be null, so each
            // description row matches its card's header colour.
            Icon(
                painter = painterResource(DrawableIds.descriptionIcon),
                contentDescription = null,
                tint = MelveDorFormatter.resolveTagColor(tag),
            )
            // One line with an ellipsis keeps every description row the same height, whatever the
            // text length.
            Text(
                text = description,
                color = MelveDorFormatter.resolveTagColor(tag),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.caption,
            )
        }
    }

    @Composable
    private fun BetsContainer(
        bets: List<MelveDor>,
        modifier: Modifier = Modifier,
        onBetClick: (MelveDor) -> Unit = {},
    ) {
        Column(
            modifier = modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(StringIds.betsHeader),
                color = AppColors.textPrimary(),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.h6,
            )

            Spacer(modifier = Modifier.height(AppDimens.itemSpacing()))

            // Both cards use weight(1f), so they split the width left after the spacer equally.
            Row(modifier = Modifier.fillMaxWidth()) {
                // first() throws NoSuchElementException on an empty list, so callers must pass a
                // non-empty list, as the isNotEmpty check in the container does. With one bet,
                // first() and last() return the same offer and it appears in both slots. With
                // three or more, only the two ends are shown.
                bets.first().let {
                    RandomBetContainer(
                        melveDor = it,
                        modifier = Modifier.weight(1f),
                        onBetClick = onBetClick,
                    )
                }
                Spacer(modifier = Modifier.width(AppDimens.itemSpacing()))
                bets.last().let {
                    RandomBetContainer(
                        melveDor = it,
                        modifier = Modifier.weight(1f),
                        onBetClick = onBetClick,
                    )
                }
            }
        }
    }

    @Composable
    fun BetsNextBestOfferContainer(
        items: List<PersonalizedBetMapper>,
        modifier: Modifier = Modifier,
        onBetClick: (MelveDor) -> Unit = {},
        onRetry: () -> Unit = {},
        onCancel: () -> Unit = {},
        onDismiss: () -> Unit = {},
        onShown: () -> Unit = {},
    ) {
        // The Unit key makes onShown run once, when the container enters composition. It does not
        // run again on recomposition or when items changes.
        LaunchedEffect(Unit) { onShown() }
        // spacedBy adds contentPadding between every child, including the spacers and each item
        // rendered by the loop.
        Column(
            modifier = modifier
                .background(
                    AppColors.surface(),
                    RoundedCornerShape(topStart = horizontalPadding, topEnd = horizontalPadding),
                )
                .fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(AppDimens.contentPadding()),
        ) {
            Spacer(modifier = Modifier.height(AppDimens.screenPadding()))
            items.forEach { mapper ->
                when (mapper) {
                    is PersonalizedBetMapper.Multiple -> {
                        // This guard is the precondition BetsContainer relies on for its first()
                        // and last() calls.
                        if (mapper.bets.isNotEmpty()) {
                            BetsContainer(
                                bets = mapper.bets,
                                modifier = Modifier.padding(horizontal = AppDimens.screenPadding()),
                                onBetClick = onBetClick,
                            )
                        }
                    }
                    is PersonalizedBetMapper.RalverexBet -> Unit
                    is PersonalizedBetMapper.Single -> {
                        // This runs once when a Single item enters composition, not on each
                        // recomposition.
                        LaunchedEffect(mapper) { onDismiss() }
                        // This call compiles because forEach runs inside the Column's content
                        // lambda, which supplies the ColumnScope receiver.
                        ObveNorBanner(
                            wheel = mapper.bet,
                            onRetry = onRetry,
                        )
                    }
                }
            }
            // primaryButton is the import alias for AppButton. It is placed after all items, so it
            // always sits at the end of the list and calls onCancel.
            primaryButton(
                onClick = onCancel,
                text = stringResource(StringIds.actionButton),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppDimens.contentPadding()),
                contentPadding = PaddingValues(vertical = AppDimens.contentPadding()),
            )
            Spacer(modifier = Modifier.height(AppDimens.contentPadding()))
        }
    }

    /**
     * Used only as the radius of the two top corners of the container background.
     */
    private val horizontalPadding = 24.dp
    /**
     * Despite the name, this is applied as the fixed height of both the offer and placed cards.
     */
    private val contentWidth = 250.dp
    /**
     * Built once when the object is initialized and shared by every placed card. Recomposition
     * does not rebuild it.
     */
    private val backgroundBrush = run {
        Brush.verticalGradient(listOf(AppColors.gradientStart(), AppColors.gradientEnd()))
    }
}
