/*
 * Renders inbox messages as a lazily built, padded and evenly spaced column of notification cards,
 * and passes each card's click back with its message. ShowNotificationList is the public entry and
 * hands everything to the private ListContent.
 */
package notificationcenter.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.notificationcenter.ui.NotificationCardContent
import app.ui.theme.AppDimens
import com.exponea.sdk.models.MessageItem

@Composable
private fun ListContent(
    list: List<MessageItem>,
    modifier: Modifier = Modifier,
    onClick: (MessageItem) -> Unit = {}
) {
    LazyColumn(
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(AppDimens.listPadding()),
        verticalArrangement = Arrangement.spacedBy(AppDimens.listSpacing())
    ) {
        items(
            count = list.size,
            key = { list[it].id },
        ) {
            val item = list[it]
            // The trailing lambda is the card's click handler.
            NotificationCardContent(item) {
                onClick(item)
            }
        }
    }
}

@Composable
fun ShowNotificationList(
    list: List<MessageItem>,
    modifier: Modifier,
    onClick: (MessageItem) -> Unit,
) {
    ListContent(list = list, modifier = modifier, onClick = onClick)
}
