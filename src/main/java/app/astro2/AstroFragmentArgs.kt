/*
 * Turns a navigation Bundle into an AstroFragmentArgs holding the optional bet, which is null when
 * the "bet" key is absent.
 */
package app.astro2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import cz.garrimex.loterie.selbelor.stastnedatum.model.StastneDatumBet
import java.io.Serializable

public data class AstroFragmentArgs(
  public val bet: StastneDatumBet?,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AstroFragmentArgs {
      // Points the Bundle at the app's class loader so it can rebuild the bet's own class when the
      // value is read.
      bundle.classLoader = AstroFragmentArgs::class.java.classLoader
      val __bet : StastneDatumBet?
      if (bundle.containsKey("bet")) {
        // Checks the declared class, not the stored value, so every Bundle with "bet" either
        // always passes this check or always throws.
        if (Parcelable::class.java.isAssignableFrom(StastneDatumBet::class.java) ||
            Serializable::class.java.isAssignableFrom(StastneDatumBet::class.java)) {
          // A stored null gives a null bet; a value of another type fails this cast with
          // ClassCastException.
          __bet = bundle.get("bet") as StastneDatumBet?
        } else {
          throw UnsupportedOperationException(StastneDatumBet::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __bet = null
      }
      return AstroFragmentArgs(__bet)
    }
  }
}
