/*
 * Renders one lottery's collapsible notification settings: an elevated, clickable header over an
 * expanding list of switch rows, with an optional reminder-time row at the end. The header writes
 * its measured pixel height into shared state, and the list reads that height back as top padding,
 * because both sit stacked in the same Box. Switch toggles and reminder taps are not applied here;
 * they go out through onCheckChanged and onTimeClicked, so the caller must supply new
 * notificationOptions or reminderTime for anything to change. Only the open or closed state is
 * held locally.
 */
package lottery.notifications.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.defaults.isNotNullOrBlank
import app.settings.R
import androidx.compose.material.Divider as AppDivider
import ui.components.AnimatedChevron
import app.ui.theme.AppColors
import app.ui.theme.AppDimens
import cz.garrimex.loterie.lottery.LotteryTag
import app.lottery.util2.getLotteryTagSubtitle
import lottery.notification.LotteryNotificationWithState
import lottery.notification.NotificationClickInfo
import notifications.NotificationNameFormatter

@Composable
internal fun LotteryNotification(
    lotteryTag: LotteryTag,
    notificationOptions: List<LotteryNotificationWithState>,
    onCheckChanged: (NotificationClickInfo) -> Unit,
    onTimeClicked: (LotteryTag) -> Unit,
    modifier: Modifier = Modifier,
    reminderTime: String? = null,
) {
    // Starts expanded only for SPORTKA with at least one allowed option; every other lottery
    // starts collapsed. remember has no keys, so later changes to notificationOptions do not reset
    // it.
    var isOpen by remember {
        mutableStateOf(lotteryTag == LotteryTag.SPORTKA && notificationOptions.any { it.allowed })
    }
    // Header height in pixels, written by onGloballyPositioned. It is 0 until the first layout
    // pass, so on that first frame the list has no top padding.
    var height by remember { mutableIntStateOf(0) }
    // Read during composition because getLotteryTagSubtitle needs a Context to build the header
    // text.
    val context = LocalContext.current
    Box(modifier = modifier) {
        AnimatedVisibility(
            visible = isOpen,
            enter = expandVertically(),
            exit = shrinkVertically(),
            label = "notification_options"
        ) {
            // The header surface overlaps the options, so they start below its measured height.
            Column(modifier = Modifier
                .padding(top = with(LocalDensity.current) { height.toDp() })) {
                notificationOptions.forEachIndexed { index, option ->
                    val title = NotificationNameFormatter.formatNotificationType(
                        lotteryTag,
                        option.type
                    )
                    // Decides this row's shape: the last switch gets rounded bottom corners only
                    // when reminderTime is null, since otherwise the reminder row closes the card.
                    val isLast = index == notificationOptions.lastIndex
                    NotificationSwitchItem(
                        title, option.allowed, {
                            // Sends the option's current allowed value, not the toggled one, so
                            // the receiver works out the new state.
                            onCheckChanged(NotificationClickInfo(lotteryTag, option.type, option.allowed))
                        }, modifier = Modifier.fillMaxWidth(), shape = if (isLast && reminderTime == null) RoundedCornerShape(
                            bottomStart = AppDimens.cornerRadius,
                            bottomEnd = AppDimens.cornerRadius
                        ) else RectangleShape
                    )
                    // Draws a divider between switch rows, and after the last one as well whenever
                    // reminderTime is non-null.
                    if (!isLast || reminderTime != null) {
                        AppDivider(Modifier.background(AppColors.itemBackground))
                    }
                }
                // Visibility depends on isNotNullOrBlank of reminderTime. The ?: "" fallback only
                // gives ReminderTime a non-null String, because that parameter is not nullable.
                AnimatedVisibility(visible = reminderTime.isNotNullOrBlank()) {
                    ReminderTime(
                        reminderTime ?: "", modifier = Modifier.clickable { onTimeClicked(lotteryTag) }
                    )
                }
            }
        }
        // Declared after the list so it is drawn on top within the Box. Because it is aligned to
        // the top, it covers the padded strip above the first row.
        Surface(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .onGloballyPositioned { height = it.size.height },
            elevation = 2.dp,
        ) {
            Row(
                modifier = Modifier
                    .clickable {
                        // Flipping isOpen drives both the list's AnimatedVisibility and the
                        // chevron's direction.
                        isOpen = !isOpen
                    }
                    .padding(horizontal = AppDimens.contentPadding, vertical = AppDimens.itemSpacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val lotteryTagSubtitle = lotteryTag.getLotteryTagSubtitle(context)
                Text(
                    lotteryTagSubtitle,
                    style = MaterialTheme.typography.body1
                )
                // The weighted spacer takes the spare width, which pushes the badge and chevron to
                // the end of the row.
                Spacer(modifier = Modifier.weight(1f))
                // Number of allowed options; for example, 3 options with 2 allowed give a badge of
                // "2". At 0 the badge scales out, and the Text below recounts the same value.
                val notificationCount = notificationOptions.count { it.allowed }
                AnimatedVisibility(
                    visible = notificationCount > 0,
                    enter = scaleIn(),
                    exit = scaleOut(),
                    label = "notification_count"
                ) {
                    Text(
                        text = notificationOptions.count { it.allowed }.toString(),
                        modifier = Modifier
                            .background(AppColors.badgeBackground, shape = CircleShape)
                            .padding(horizontal = AppDimens.badgePadding, vertical = 2.dp),
                        color = AppColors.badgeText,
                        style = MaterialTheme.typography.body1,
                    )
                }
                // Keeps a fixed gap between the badge and the chevron, and this gap stays even
                // when the badge is hidden.
                Spacer(modifier = Modifier.width(AppDimens.itemSpacing))
                AnimatedChevron(isOpen)
            }
        }
    }
}

@Composable
private fun ReminderTime(
    value: String,
    modifier: Modifier = Modifier
) {
    // Rounded bottom corners match the card's end, because whenever this row is shown it follows
    // every switch row.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                AppColors.itemBackground,
                RoundedCornerShape(bottomStart = AppDimens.cornerRadius, bottomEnd = AppDimens.cornerRadius)
            )
            .padding(AppDimens.contentPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label sits at the start and the bold value at the end, because of SpaceBetween.
        Text(
            stringResource(R.string.notification_reminder_time_label),
            style = MaterialTheme.typography.body1,
        )
        Text(
            value,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.body1,
        )
    }
}
