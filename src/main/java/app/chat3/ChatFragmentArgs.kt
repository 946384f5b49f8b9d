/*
 * Rebuilds a single optional ChatFlow navigation argument, stored under the key "flow", from
 * either a Bundle or a SavedStateHandle. Both factories give a null flow when the key is absent,
 * and both throw before reading if ChatFlow is neither Parcelable nor Serializable.
 */
package app.chat3

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import cz.garrimex.loterie.chat.ChatFlow
import java.io.Serializable

data class ChatFragmentArgs(
    val flow: ChatFlow?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatFragmentArgs {
            // Sets the class loader first so that a parcelled ChatFlow can be resolved when the
            // bundle is read.
            bundle.setClassLoader(ChatFragmentArgs::class.java.classLoader)
            val flow = if (bundle.containsKey("flow")) {
                if (!Parcelable::class.java.isAssignableFrom(ChatFlow::class.java) &&
                    !Serializable::class.java.isAssignableFrom(ChatFlow::class.java)
                ) {
                    throw UnsupportedOperationException(
                        ChatFlow::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // The cast is to a nullable type, so a stored null gives a null flow, while a
                // value of another type throws ClassCastException.
                bundle.get("flow") as ChatFlow?
            } else null
            return ChatFragmentArgs(
                flow = flow
            )
        }

        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChatFragmentArgs {
            val flow = if (savedStateHandle.contains("flow")) {
                if (!Parcelable::class.java.isAssignableFrom(ChatFlow::class.java) &&
                    !Serializable::class.java.isAssignableFrom(ChatFlow::class.java)
                ) {
                    throw UnsupportedOperationException(
                        ChatFlow::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but holds null also gives a null flow here.
                savedStateHandle.get<ChatFlow>("flow")
            } else null
            return ChatFragmentArgs(flow)
        }
    }
}
