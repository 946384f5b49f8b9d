/*
 * Reads the required lottery navigation argument into a typed holder, from either a Bundle or a
 * SavedStateHandle. Both factories take the same path: check the key exists, check that the
 * lottery type can be stored as Parcelable or Serializable, fetch the value, then reject null. A
 * missing or null value raises IllegalArgumentException and an unstorable type raises
 * UnsupportedOperationException, so a returned object always holds a non-null lottery.
 */
package app.lobby.args

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import cz.garrimex.data.lobby.LobbyLottery
import java.io.Serializable

data class LobbyMelleDorFragmentArgs(
    val lottery: LobbyLottery
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LobbyMelleDorFragmentArgs {
            // The bundle's class loader is set to this class's own before any read, so that an
            // unparcelled LobbyLottery can be resolved to its class.
            bundle.classLoader = LobbyMelleDorFragmentArgs::class.java.classLoader
            val __lottery : LobbyLottery?
            if (bundle.containsKey("lottery")) {
                // The check is made by reflection on the declared LobbyLottery type, not on the
                // stored value, so the same branch is taken on every call.
                if (Parcelable::class.java.isAssignableFrom(LobbyLottery::class.java) ||
                        Serializable::class.java
                                .isAssignableFrom(LobbyLottery::class.java)) {
                    __lottery = bundle.get("lottery") as LobbyLottery?
                } else {
                    throw UnsupportedOperationException(LobbyLottery::class.java
                        .name + " must implement Parcelable or Serializable or must" +
                            " be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key, only
                // with a different message.
                if (__lottery == null) {
                    throw IllegalArgumentException("Argument \"lottery\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"lottery\" is missing and does not have an" +
                        " android:defaultValue")
            }
            return LobbyMelleDorFragmentArgs(__lottery)
        }

        /**
         * Repeats the fromBundle checks step for step, but against a SavedStateHandle, and sets no
         * class loader first.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                LobbyMelleDorFragmentArgs {
            val __lottery : LobbyLottery?
            if (savedStateHandle.contains("lottery")) {
                if (Parcelable::class.java.isAssignableFrom(LobbyLottery::class.java) ||
                        Serializable::class.java
                                .isAssignableFrom(LobbyLottery::class.java)) {
                    __lottery = savedStateHandle.get<LobbyLottery?>("lottery")
                } else {
                    throw UnsupportedOperationException(LobbyLottery::class.java
                        .name + " must implement Parcelable or Serializable or must" +
                            " be an Enum.")
                }
                if (__lottery == null) {
                    throw IllegalArgumentException("Argument \"lottery\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"lottery\" is missing and does not have an" +
                        " android:defaultValue")
            }
            return LobbyMelleDorFragmentArgs(__lottery)
        }
    }
}
