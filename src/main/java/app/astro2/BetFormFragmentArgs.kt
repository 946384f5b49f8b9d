/*
 * Reads the optional "bet" argument from a navigation Bundle into BetFormFragmentArgs. A missing
 * key gives a null bet rather than an error.
 */
package app.astro2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import cz.garrimex.loterie.selbelor.stastnedatum.model.StastneDatumBet
import java.io.Serializable

data class BetFormFragmentArgs(
  val bet: StastneDatumBet?
) : NavArgs {
  override fun toString(): String = "ZodiacFragmentArgs(bet=" + bet + ")"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): BetFormFragmentArgs {
      // The class loader is set before reading so that the Bundle can unmarshal the app's own
      // StastneDatumBet class.
      bundle.setClassLoader(BetFormFragmentArgs::class.java.getClassLoader())
      val __bet : StastneDatumBet?
      if (bundle.containsKey("bet")) {
        if (Parcelable::class.java.isAssignableFrom(StastneDatumBet::class.java) ||
            Serializable::class.java.isAssignableFrom(StastneDatumBet::class.java)) {
          // A key that is present but holds null also gives null. A value of some other type fails
          // the cast with a ClassCastException.
          __bet = bundle.get("bet") as StastneDatumBet?
        } else {
          throw UnsupportedOperationException(StastneDatumBet::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __bet = null
      }
      return BetFormFragmentArgs(__bet)
    }
  }
}
