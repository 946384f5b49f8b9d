/*
 * Builds the navigation action that opens the update destination and packs the Update into its
 * arguments Bundle under the "update" key. The outer class cannot be instantiated, so callers use
 * actionToUpdate from the companion.
 */
package cz.garrimex.loterie.update.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import core.R
import cz.garrimex.loterie.update.model.Update
import java.io.Serializable

public abstract class UpdateDirections private constructor() {
  private data class ActionToUpdate(
    private val update: Update,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_update

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The Bundle entry type is chosen when arguments is read: Parcelable first, then
        // Serializable. If Update implements neither, reading arguments throws. A new Bundle is
        // built on each access.
        if (Parcelable::class.java.isAssignableFrom(Update::class.java)) {
          result.putParcelable("update", this.update as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Update::class.java)) {
          result.putSerializable("update", this.update as Serializable)
        } else {
          throw UnsupportedOperationException(Update::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionToUpdate(update: Update): NavDirections = ActionToUpdate(update)
  }
}
