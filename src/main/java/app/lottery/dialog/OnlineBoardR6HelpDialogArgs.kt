/*
 * Holds the one required game argument, an R6Game, for the R6 online-board help dialog. fromBundle
 * rebuilds it from a Bundle and throws IllegalArgumentException when the "game" key is absent or
 * maps to null.
 */
package app.lottery.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import cz.garrimex.loterie.lottery.R6Game
import java.io.Serializable

data class OnlineBoardR6HelpDialogArgs(
    val game: R6Game
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnlineBoardR6HelpDialogArgs {
            bundle.classLoader = OnlineBoardR6HelpDialogArgs::class.java.classLoader
            if (!bundle.containsKey("game"))
                throw IllegalArgumentException("Required argument \"game\" is missing and does not have an android:defaultValue")
            // Throws UnsupportedOperationException when R6Game is neither Parcelable nor
            // Serializable, before any value is read.
            if (!Parcelable::class.java.isAssignableFrom(R6Game::class.java) &&
                !Serializable::class.java.isAssignableFrom(R6Game::class.java)
            )
                throw UnsupportedOperationException(
                    R6Game::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            // The bundle key is "game" while the local is r6Game. A value of the wrong type throws
            // ClassCastException here.
            val r6Game = bundle.get("game") as R6Game?
            if (r6Game == null) {
                throw IllegalArgumentException("Argument \"game\" is marked as non-null but was passed a null value.")
            }
            return OnlineBoardR6HelpDialogArgs(r6Game)
        }
    }

}
