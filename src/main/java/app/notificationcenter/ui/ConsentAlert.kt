package app.notificationcenter.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.inbox.StringResIds

/**
 * The notification centre's prompt to allow marketing notifications: the Kotlin form of the decompiled
 * ConsentAlertKt.ConsentAlert (which stays out of the build: it calls the Compose runtime's internals under other names).
 */
@Composable
fun ConsentAlert(onClick: () -> Unit = {}, modifier: Modifier = Modifier) {
    NotificationMessageContent(StringResIds.titleRes, StringResIds.subtitleRes, modifier, onClick)
}
