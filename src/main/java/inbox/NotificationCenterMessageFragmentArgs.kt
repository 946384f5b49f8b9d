/*
 * Carries the single required navigation argument, messageId, and rebuilds it from either a Bundle
 * or a SavedStateHandle. Both factories apply the same rule: the key must be present and its value
 * non-null, otherwise IllegalArgumentException is thrown.
 */
package inbox

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NotificationCenterMessageFragmentArgs(
    val messageId: String
) : NavArgs {

    companion object ArgsFactory {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotificationCenterMessageFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = NotificationCenterMessageFragmentArgs::class.java.classLoader
            // An absent key and a key holding null are told apart, so each failure gets its own
            // message.
            return if (bundle.containsKey("messageId")) {
                val value = bundle.getString("messageId")
                    ?: throw IllegalArgumentException("Argument \"messageId\" is marked as non-null but was passed a null value.")
                NotificationCenterMessageFragmentArgs(value)
            } else {
                throw IllegalArgumentException("Required argument \"messageId\" is missing and does not have an android:defaultValue")
            }
        }

        /**
         * Mirrors fromBundle for a SavedStateHandle, without the class loader step.
         */
        fun parseSavedState(savedStateHandle: SavedStateHandle): NotificationCenterMessageFragmentArgs {
            return if (savedStateHandle.contains("messageId")) {
                val value = savedStateHandle.get<String?>("messageId")
                    ?: throw IllegalArgumentException("Argument \"messageId\" is marked as non-null but was passed a null value")
                NotificationCenterMessageFragmentArgs(value)
            } else {
                throw IllegalArgumentException("Required argument \"messageId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
