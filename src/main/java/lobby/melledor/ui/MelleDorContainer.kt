/*
 * Draws a tappable lottery card from a LotteryInfo: a bordered row with a gradient fill that shows
 * the lottery subtitle, the jackpot as currency and a countdown line, with a navigate arrow at the
 * end. Tapping anywhere on the Surface calls onNavigateToMelleDorClicked. A full-width details
 * banner is stacked in the same Box as the card. The private helpers pick the text colour, the
 * countdown icon and text, and the banner on every composition, so composing this with a lottery
 * that has no banner throws.
 */
package lobby.melledor.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.betting.types.CountdownState
import app.betting.types.LotteryInfo
import app.defaults.formatCurrency
import app.lottery.util2.getLotteryTagSubtitle
import app.mapping.lottery.toLotteryTag
import app.ui.theme.AppColors
import app.ui.theme.AppDimens
import cz.garrimex.data.lobby.LobbyLottery
import java.math.BigDecimal
import lobby.R

/**
 * Built once at file level and shared as the border of every card.
 */
private val borderStroke = BorderStroke(1.dp, AppColors.border)

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LotteryDetailsContainer(
    lotteryInfo: LotteryInfo,
    onNavigateToMelleDorClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    Box(modifier = modifier) {
        // The card is aligned to the bottom of the Box, so when the banner is taller the card sits
        // at its lower edge. The transparent colour and zero elevation let the Row's gradient show
        // through without a shadow.
        Surface(
            onClick = onNavigateToMelleDorClicked,
            modifier = Modifier.align(Alignment.BottomCenter),
            shape = MaterialTheme.shapes.medium,
            color = Color.Transparent,
            border = borderStroke,
            elevation = 0.dp,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .background(Brush.horizontalGradient(listOf(Color.White, AppColors.gradientEnd)))
                    .padding(horizontal = AppDimens.horizontalPadding, vertical = AppDimens.verticalPadding)
                    .fillMaxWidth(),
            ) {
                // Computed once and passed to the subtitle and to both icon rows, so all three
                // lines share one colour.
                val lotteryColor = getTextColor(lotteryInfo.lotteryName)
                // The Pair from formatCountdown is split here: the first part is a drawable id and
                // the second is localized text.
                val (countdownIcon, countdownText) = formatCountdown(lotteryInfo.countdown)

                // A weight of 1f gives the text column all the width the navigate arrow does not
                // use.
                Column(
                    modifier = Modifier.weight(1f),
                ) {
                    Text(
                        text = lotteryInfo.lotteryName.toLotteryTag().getLotteryTagSubtitle(context),
                        color = lotteryColor,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.h6,
                    )
                    Spacer(modifier = Modifier.height(AppDimens.spacing))

                    // The jackpot is parsed from its toString form into a BigDecimal. If it is a
                    // Double, 1000000.0 becomes BigDecimal("1000000.0") rather than the exact
                    // binary expansion that BigDecimal(double) would produce.
                    TextWithStartIcon(
                        icon = R.drawable.ic_jackpot,
                        text = BigDecimal(lotteryInfo.jackpot.toString()).formatCurrency(context),
                        fontWeight = FontWeight.Bold,
                        color = lotteryColor,
                    )
                    TextWithStartIcon(
                        icon = countdownIcon,
                        text = countdownText,
                        fontWeight = FontWeight.Normal,
                        color = lotteryColor,
                    )
                }
                // The arrow is decorative and has a null contentDescription, so accessibility
                // services skip it.
                Image(
                    painter = painterResource(R.drawable.ic_navigate),
                    contentDescription = null,
                )
            }
        }
        // Drawn after the card, so it lies on top of it
        Image(
            painter = painterResource(getDetailsImage(lotteryInfo.lotteryName)),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )
    }
}

/**
 * Maps each state to an icon and text. A Countdown inserts timeLeft into the countdown_remaining
 * format string. Unknown reuses the timer icon with the pending text, and only Drawing switches to
 * the closed icon. It is Composable because stringResource reads resources from the composition.
 */
@Composable
private fun formatCountdown(countdown: CountdownState): Pair<Int, String> =
    when (countdown) {
        is CountdownState.Countdown ->
            R.drawable.ic_timer to stringResource(R.string.countdown_remaining, countdown.timeLeft)
        CountdownState.Drawing -> R.drawable.ic_closed to stringResource(R.string.countdown_closed)
        CountdownState.Unknown -> R.drawable.ic_timer to stringResource(R.string.countdown_pending)
    }

@Composable
private fun TextWithStartIcon(
    icon: Int,
    text: String,
    fontWeight: FontWeight,
    color: Color,
    modifier: Modifier = Modifier,
) {
    // The icon is tinted with the same colour as the text. Giving the Text a weight of 1f lets
    // long text wrap next to the icon instead of pushing it aside.
    Row(modifier = modifier) {
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            tint = color,
        )
        Spacer(modifier = Modifier.width(AppDimens.spacing))
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = color,
            fontWeight = fontWeight,
        )
    }
}

/**
 * Throws IllegalStateException for lotteries without a details page. The container calls this on
 * every composition, so it must only be given LANNORIA, KENO or RYCHLA_6.
 */
private fun getDetailsImage(lottery: LobbyLottery): Int =
    when (lottery) {
        // Each lottery that has a details page maps to its own banner drawable.
        LobbyLottery.LANNORIA -> R.drawable.bg_detail_lannoria
        LobbyLottery.KENO -> R.drawable.bg_detail_keno
        LobbyLottery.RYCHLA_6 -> R.drawable.bg_detail_rychla6
        // These three values share the throwing branch. Because this when has no else branch,
        // adding a new LobbyLottery value stops compiling until it is placed in one of the
        // branches.
        LobbyLottery.RYCHLE_KACKY,
        LobbyLottery.VSECHNO_NEBO_NIC,
        LobbyLottery.POWER_SPIN,
        -> error("$lottery game does not have a details page")
    }

/**
 * The else branch means that any new lottery silently gets defaultText, whereas getDetailsImage
 * makes every value be listed.
 */
@Composable
private fun getTextColor(lottery: LobbyLottery): Color =
    when (lottery) {
        // Only LANNORIA gets its own text colour; every other lottery uses the default.
        LobbyLottery.LANNORIA -> AppColors.lannoriaText
        else -> AppColors.defaultText
    }
