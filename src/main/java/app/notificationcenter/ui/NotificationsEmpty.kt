package app.notificationcenter.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.inbox.StringResIds

/**
 * The empty inbox: the Kotlin form of the decompiled NotificationsEmptyKt.NotificationsEmpty (which stays out of
 * the build: it calls the Compose runtime's internals under other names).
 */
@Composable
fun NotificationsEmpty(onClick: () -> Unit = {}, modifier: Modifier = Modifier) {
    NotificationMessageContent(StringResIds.emptyRes, StringResIds.actionRes, modifier, onClick)
}
