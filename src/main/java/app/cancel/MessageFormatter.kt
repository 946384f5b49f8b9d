/*
 * Picks localized strings from SubscriptionStrings resource IDs for a subscription message and a
 * status label.
 */
package app.cancel

import android.content.Context
import subscription2.SubscriptionStrings

object MessageFormatter {

    fun buildMessage(context: Context, showName: Boolean, name: String?): String {
        // The name is inserted only when showName is true and name is non-null; otherwise the
        // message without a name is used.
        return if (showName && name != null) {
            context.getString(SubscriptionStrings.messageWithName, name)
        } else {
            context.getString(SubscriptionStrings.messageWithoutName)
        }
    }

    fun buildLabel(context: Context, isActive: Boolean): String {
        return if (isActive) {
            context.getString(SubscriptionStrings.labelActive)
        } else {
            context.getString(SubscriptionStrings.labelInactive)
        }
    }

}
