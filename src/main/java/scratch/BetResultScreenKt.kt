/*
 * Shows the result of a placed bet: a card describing the bet, a clickable label with an icon laid
 * over the card's top end, and a group of follow-up offers below. One boolean, set by a two-second
 * delay when the screen first composes, drives both the card's upward slide and the offers'
 * reveal, so they start together. The card fills in its amount label from an effect, picks its
 * illustration once, and shows a notifications sentence only for lottery tags in the supported
 * list. Taps on that sentence reach the bet info callback through an annotation tag that the text
 * builder and the click handler share.
 */
package scratch

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateIntOffsetAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.melvedor.text.AmountLabelFormatter
import app.color.BetIdFormatter
import app.betresult.BetResultUiState
import app.betresult.PlacedBetInfo
import illustration.ResultIllustration
import kotlinx.coroutines.delay
import dates.FilterDefaults
import selbelor.R
import app.placement.MelveDor
import promo.PersonalizedBetMapper
import app.ui.theme.AppDimens.contentPadding as ContentPadding
import app.ui.theme.AppDimens.spacingMedium as MediumSpacing
import app.ui.theme.AppColors.textPrimary as PrimaryTextColor
import app.ui.theme.AppDimens.spacingLarge as SectionSpacing
import app.ui.theme.AppDimens.smallSpacing as SmallSpacing
import java.util.Locale
import kotlin.math.roundToInt
import kotlin.time.Duration.Companion.seconds
import designsystem.R as DesignR

// Distance the bet info starts below its final position before it slides in.
private val BetInfoHeight = 100.dp

@Composable
fun BetResultScreen(
    uiState: BetResultUiState,
    modifier: Modifier = Modifier,
    onEvtaVioClick: () -> Unit = {},
    onNextBestOfferClick: () -> Unit = {},
    onBetClick: (MelveDor) -> Unit = {},
    onOfferRetry: () -> Unit = {},
    onBetInfoClick: () -> Unit = {},
    onRetryClick: () -> Unit = {},
    onCancelClick: () -> Unit = {},
    onFirstTextClick: (String) -> Unit = {},
    onSecondTextClick: (String) -> Unit = {},
) {
    // Shared animation trigger. It stays false for the first two seconds, and flipping it starts
    // both the card offset animation and the AnimatedVisibility below.
    var state by remember { mutableStateOf(false) }
    val density = LocalDensity.current
    // Converts the start distance to whole pixels for the current screen density, so at density
    // 2.0 the 100.dp becomes 200 px of downward offset.
    val jalveDorHeightPx = with(density) { BetInfoHeight.toPx() }.roundToInt()
    // Starts at (0, jalveDorHeightPx) and moves to zero over 1000 ms once state becomes true, so
    // the bet info rises between roughly 2 s and 3 s.
    val offset by animateIntOffsetAsState(
        targetValue = if (state) IntOffset.Zero else IntOffset(0, jalveDorHeightPx),
        animationSpec = tween(
            durationMillis = 1.seconds.inWholeMilliseconds.toInt(),
            easing = FastOutLinearInEasing,
        ),
        label = "offset_animation",
    )

    // Keyed on Unit, so the delay runs once when the screen enters composition. Recomposition does
    // not restart the timer, but leaving and re-entering composition does.
    LaunchedEffect(Unit) {
        delay(2.seconds)
        state = true
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(colorResource(R.color.bet_result_background)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(ContentPadding))
        // EvtaVioSection is aligned to the top end of this Box, so it overlays the bet info instead
        // of taking its own row.
        Box {
            EvtaVioSection(
                onClick = onEvtaVioClick,
                modifier = Modifier
                    .padding(top = MediumSpacing, end = MediumSpacing)
                    .align(Alignment.TopEnd),
            )
            // The lambda form of offset reads the animated value during placement, so each frame
            // moves the card without recomposing it.
            BetInfoContainer(
                betInfo = uiState.betInfo,
                modifier = Modifier.offset { offset },
                onClick = onBetInfoClick,
            )
        }
        Spacer(modifier = Modifier.weight(1f))
        // Keeps only PersonalizedBetMapper entries. Any other offer types are dropped before the
        // loop.
        val items = uiState.nextBestOffer.filterIsInstance<PersonalizedBetMapper>()
        // Entry starts when state turns true. The slide begins 75 px below and lasts 1000 ms,
        // while fadeIn uses its own default timing.
        AnimatedVisibility(
            visible = state,
            enter = fadeIn() + slideInVertically(
                animationSpec = tween(
                    durationMillis = 1.seconds.inWholeMilliseconds.toInt(),
                    easing = FastOutLinearInEasing,
                ),
                initialOffsetY = { 75 },
            ),
        ) {
            // Items render in list order. Only the quick bets' group produces UI (the offer
            // container shows the golden wheel beside it), and every other item type is skipped.
            items.forEach { item ->
                when (item) {
                    is PersonalizedBetMapper.Multiple -> {
                        Spacer(modifier = Modifier.height(SectionSpacing))
                        // Receives the whole filtered list, not just the current item. The
                        // callbacks are passed on under different names: onNextBestOfferClick
                        // becomes onShown, onRetryClick becomes onRetry, onCancelClick becomes
                        // onCancel and onOfferRetry becomes onDismiss.
                        BetsNextBestOffer.BetsNextBestOfferContainer(
                            items = items,
                            onBetClick = onBetClick,
                            onShown = onNextBestOfferClick,
                            onRetry = onRetryClick,
                            onCancel = onCancelClick,
                            onDismiss = onOfferRetry,
                        )
                    }

                    else -> {}
                }
            }
        }
    }
}

/**
 * Clickable row with a ripple effect and a shared interaction source remembered across
 * recompositions. The text and icon are laid out from the end and centred vertically.
 */
@Composable
private fun EvtaVioSection(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = onClick,
            ),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Uppercasing with Locale.ROOT gives the same result whatever the device language is.
        Text(
            text = stringResource(R.string.my_bets).uppercase(Locale.ROOT),
            color = PrimaryTextColor,
            style = MaterialTheme.typography.body1,
        )
        Spacer(modifier = Modifier.width(SmallSpacing))
        // The null description leaves the text as the row's only spoken label, and
        // Color.Unspecified draws the drawable in its own colours.
        Icon(
            painter = painterResource(R.drawable.ic_my_bets),
            contentDescription = null,
            tint = Color.Unspecified,
        )
    }
}

/**
 * Card for one placed bet: an illustration, a title that depends on the subscription flag, the
 * amount label, and an optional notifications sentence whose link calls onClick.
 */
@Composable
private fun BetInfoContainer(
    betInfo: PlacedBetInfo,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    val context = LocalContext.current
    // Recomputed on every recomposition from betInfo.betId and the current context.
    val betNumberLabel = BetIdFormatter(betInfo.betId).formatLabel(context)
    // Empty on the first frame, so the amount Text shows nothing until the effect below has run.
    var betSizeLabel by remember { mutableStateOf("") }

    // Restarts whenever betInfo changes, formatting the lottery tag and amount again. With an
    // unchanged betInfo, the label is computed once.
    LaunchedEffect(betInfo) {
        betSizeLabel = AmountLabelFormatter.formatTagAndAmount(
            context = context,
            tag = betInfo.lotteryTag,
            amount = betInfo.betAmount,
            isSubtitle = false,
        )
    }
    // Remembered without keys, so the sentence is built from the context seen on first composition
    // and then reused.
    val notificationsText by remember { mutableStateOf(buildNotificationsLinkText(context)) }

    Column(
        modifier = modifier.padding(ContentPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Remembered, so pickOption runs once per entry into composition, and the illustration
        // stays the same across recompositions.
        val resultImage by remember { mutableStateOf(AmountLabelFormatter.pickOption()) }
        ResultIllustration(
            resultImage.imageRes,
            resultImage.descriptionRes,
            Modifier
                .fillMaxWidth(0.4f)
                .semantics { isTraversalGroup = true }
                .testTag(stringResource(R.string.bet_number, betNumberLabel)),
        )
        Text(
            text = stringResource(if (betInfo.isSubscription) R.string.bet_result_accepted else R.string.bet_result_placed),
            color = PrimaryTextColor,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h5,
        )
        Text(
            text = betSizeLabel,
            color = colorResource(DesignR.color.bet_amount_text),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h5,
        )
        Spacer(modifier = Modifier.height(SmallSpacing))
        // A null lotteryTag, or one missing from the supported list, hides the notifications
        // sentence entirely.
        betInfo.lotteryTag?.let { lotteryTag ->
            if (FilterDefaults.supportedLotteryTags().contains(lotteryTag)) {
                ClickableText(
                    text = notificationsText,
                    style = TextStyle.Default.copy(
                        color = PrimaryTextColor,
                        textAlign = TextAlign.Center,
                    ),
                    onClick = { offset ->
                        notificationsText.getStringAnnotations(
                            tag = "notifications_link",
                            start = offset,
                            end = offset,
                        ).firstOrNull()?.let {
                            // The annotation's value is not read. Finding any matching annotation
                            // at the tapped index is enough.
                            onClick()
                        }
                    },
                )
            }
        }
    }
}

/**
 * Builds the notifications sentence: opening text, then a bold underlined link, then the closing
 * text. The link tag starts at the link.
 */
private fun buildNotificationsLinkText(
    context: Context
): AnnotatedString = buildAnnotatedString {
    append(context.getString(R.string.notifications_text_start))
    // The tag must match the one the click handler in BetInfoContainer queries. The stored value
    // is the link text itself.
    pushStringAnnotation(
        tag = "notifications_link",
        annotation = context.getString(R.string.notifications_link)
    )
    withStyle(
        style = SpanStyle(
            fontWeight = FontWeight.Bold,
            textDecoration = TextDecoration.Underline,
        ),
    ) {
        append(context.getString(R.string.notifications_link))
    }
    // The link annotation stays open over the closing text as well.
    append(context.getString(R.string.notifications_text_end))
    // Closes the annotation pushed above, so it ends with the closing text.
    pop()
}
