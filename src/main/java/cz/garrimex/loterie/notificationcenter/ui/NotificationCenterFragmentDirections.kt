/*
 * Packages the move to message detail as a NavDirections object whose action id and one-string
 * bundle the nav controller reads.
 */
package cz.garrimex.loterie.notificationcenter.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import app.inbox.ViewIds

abstract class NotificationCenterFragmentDirections() {

    public companion object {
        public fun actionToMessageDetail(messageId: String): NavDirections =
            ActionToMessageDetail(messageId)
    }

    private data class ActionToMessageDetail(
        private val messageId: String,
    ) : NavDirections {
        public override val actionId: Int = ViewIds.buttonId

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // The destination must declare an argument with this exact key to receive the id.
                result.putString("messageId", this.messageId)
                return result
            }
    }
}
