/*
 * Builds the navigation directions the countdown screen can follow. One carries a long-exclusion
 * payload to its destination, and the other goes to the default destination with no arguments. The
 * private constructor and private action class leave the companion's two factory functions as the
 * only way to get them.
 */
package cz.garrimex.loterie.user.panicbutton.countdown

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.ids.NavIds
import cz.garrimex.loterie.user.panicbutton.longexclusion.LongExclusionPayload
import java.io.Serializable

class CountdownDirections private constructor() {
  private data class ActionToLongExclusion(
    public val longExclusionPayload: LongExclusionPayload,
  ) : NavDirections {
    public override val actionId: Int = NavIds.idToLongExclusion

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The payload goes into the Bundle under "longExclusionPayload" as a Parcelable if its
        // class implements Parcelable, and otherwise as a Serializable. If it implements neither,
        // reading arguments throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(LongExclusionPayload::class.java)) {
          result.putParcelable("longExclusionPayload", this.longExclusionPayload as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LongExclusionPayload::class.java)) {
          result.putSerializable("longExclusionPayload", this.longExclusionPayload as Serializable)
        } else {
          throw UnsupportedOperationException(LongExclusionPayload::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun toLongExclusion(longExclusionPayload: LongExclusionPayload): NavDirections =
        ActionToLongExclusion(longExclusionPayload)

    public fun toDefault(): NavDirections = ActionOnlyNavDirections(NavIds.idToDefault)
  }
}
