/*
 * Describes the detail screen's content. The defaults give an empty state with no message and no
 * next message.
 */
package inbox

import com.exponea.sdk.models.MessageItem

data class NotificationCenterMessageState(
    val message: MessageItem? = null,
    val nextAvailable: Boolean = false
)
