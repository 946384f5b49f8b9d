/*
 * Shows a notification settings screen that draws whatever NotificationsState it is given and
 * reports every user action through callbacks, so the caller owns the state and must pass a new
 * one for a toggle to show up. The public NotificationSettings only forwards to
 * NotificationSettingsContent. That function shows a centred spinner while loading. With content,
 * it shows a scrolling column of consent toggles, per-lottery reminder rows, a GDPR button and,
 * when present, the auth key.
 */
package app.preferences.viewmodel

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.settings.R
import app.settings.compose.GdprButton
import cz.garrimex.bravovel.model.Purpose
import cz.garrimex.loterie.lottery.LotteryTag
import lottery.notification.LotterySpecificNotification
import lottery.notification.NotificationClickInfo
import lottery.notification.NotificationsState
import lottery.notifications.ui.LotteryNotification
import lottery.notifications.ui.NotificationSettingsHeader
import lottery.notifications.ui.PersonalizedNotificationsItem
import lottery.notifications.ui.WiningBetsNotification
import ui.components.CircularProgress
import app.ui.theme.AppDimens

/**
 * The given modifier goes on the outer column. Padding is applied after verticalScroll, so it sits
 * inside the scrolled area and scrolls away with the sections.
 */
@Composable
private fun NotificationsContent(
  content: NotificationsState.Content,
  onConsentChanged: (Purpose, Boolean) -> Unit,
  onNotificationToggled: (NotificationClickInfo) -> Unit,
  onTimeChanged: (LotteryTag) -> Unit,
  onGdprClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  Column(
    modifier = modifier
      .verticalScroll(rememberScrollState())
      .padding(vertical = AppDimens.sectionSpacing()),
    verticalArrangement = Arrangement.spacedBy(AppDimens.sectionSpacing())
  ) {
    NotificationSettingsHeader(
      modifier = Modifier
        .padding(horizontal = AppDimens.screenHorizontalPadding(), vertical = 0.dp)
    )

    // The marketing toggle is always shown. Its new value goes back paired with
    // PUSH_NOTIFICATION_MARKETING, and login state only changes how it is presented.
    PersonalizedNotificationsItem(
      checked = content.pushMarketingConsented,
      personalized = content.isLoggedIn,
      onCheckChanged = { onConsentChanged(Purpose.PUSH_NOTIFICATION_MARKETING, it) },
      modifier = Modifier.padding(horizontal = AppDimens.screenHorizontalPadding(), vertical = 0.dp),
    )

    // The winning-tickets row appears only when the content carries that consent purpose.
    // Logged-out users see it but cannot change it, because it is disabled.
    if (content.hasConsent(Purpose.NOTIFICATIONS_WINNING_TICKETS)) {
      WiningBetsNotification(
        checked = content.winningTicketsConsented,
        enabled = content.isLoggedIn,
        onCheckChanged = { onConsentChanged(Purpose.NOTIFICATIONS_WINNING_TICKETS, it) },
        modifier = Modifier.padding(horizontal = AppDimens.screenHorizontalPadding(), vertical = 0.dp)
      )
    }
    // No modifier is passed here, because LotteryNotificationsContent applies its own horizontal
    // padding.
    LotteryNotificationsContent(
      lotterySpecificNotifications = content.lotterySpecificNotifications,
      onNotificationToggled = onNotificationToggled,
      onTimeChanged = onTimeChanged,
    )

    GdprButton(onClick = onGdprClick, modifier = Modifier.padding(horizontal = AppDimens.screenHorizontalPadding(), vertical = 0.dp))
    // The auth key line is shown only for a non-null key, which is formatted into the string
    // resource.
    content.authKey?.let {
      Text(
        text = stringResource(R.string.notifications_auth_key, it),
        modifier = Modifier.padding(
          top = AppDimens.itemSpacing(),
          start = AppDimens.textHorizontalPadding(),
          end = AppDimens.textHorizontalPadding(),
          bottom = 0.dp,
        ),
        style = MaterialTheme.typography.body1,
      )
    }
  }
}

/**
 * animateContentSize animates height changes when the list gains or loses entries. With an empty
 * list, only the header text is drawn.
 */
@Composable
private fun LotteryNotificationsContent(
  lotterySpecificNotifications: List<LotterySpecificNotification>,
  onNotificationToggled: (NotificationClickInfo) -> Unit,
  onTimeChanged: (LotteryTag) -> Unit,
  modifier: Modifier = Modifier,
) {
  Column(
    modifier = modifier
      .animateContentSize()
      .padding(
        horizontal = AppDimens.screenHorizontalPadding(),
        vertical = AppDimens.itemSpacing(),
      ),
    verticalArrangement = Arrangement.spacedBy(AppDimens.itemSpacing())
  ) {
    Text(text = stringResource(R.string.notifications_lottery_header), style = MaterialTheme.typography.body1)
    // Each entry becomes one row. Both callbacks pass through unchanged, so each row builds its
    // own NotificationClickInfo or LotteryTag.
    lotterySpecificNotifications.forEach {
      LotteryNotification(
        lotteryTag = it.lotteryTag,
        notificationOptions = it.notificationsWithState,
        onCheckChanged = onNotificationToggled,
        onTimeClicked = onTimeChanged,
        reminderTime = it.reminderTime,
      )
    }
  }
}

@Composable
private fun NotificationSettingsContent(
  state: NotificationsState,
  onConsentChanged: (Purpose, Boolean) -> Unit,
  onNotificationToggled: (NotificationClickInfo) -> Unit,
  onTimeChanged: (LotteryTag) -> Unit,
  onGdprClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // The Box fills the width so that the loading spinner can be aligned to its centre.
  Box(modifier = modifier.fillMaxWidth()) {
    when (state) {
      is NotificationsState.Content -> {
        NotificationsContent(
          content = state,
          onConsentChanged = onConsentChanged,
          onNotificationToggled = onNotificationToggled,
          onTimeChanged = onTimeChanged,
          onGdprClick = onGdprClick,
        )
      }

      NotificationsState.Loading -> {
        CircularProgress(
          modifier = Modifier.align(Alignment.Center)
        )
      }
    }
  }
}

/**
 * This public entry point forwards every argument unchanged to NotificationSettingsContent.
 */
@Composable
fun NotificationSettings(
  state: NotificationsState,
  onConsentChanged: (Purpose, Boolean) -> Unit,
  onNotificationToggled: (NotificationClickInfo) -> Unit,
  onTimeChanged: (LotteryTag) -> Unit,
  onGdprClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  NotificationSettingsContent(
    state = state,
    onConsentChanged = onConsentChanged,
    onNotificationToggled = onNotificationToggled,
    onTimeChanged = onTimeChanged,
    onGdprClick = onGdprClick,
    modifier = modifier,
  )
}
