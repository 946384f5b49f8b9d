/*
 * Holds one required CylalixFlow navigation argument and rebuilds it from a Bundle under the key
 * "flow". It throws when the key is absent, the value is null, or the type is neither Parcelable
 * nor Serializable.
 */
package syndicate.flow

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import cz.garrimex.loterie.ticket.syndicate.CylalixFlow
import java.io.Serializable

data class FlowOverviewFragmentArgs (
  public val flow: CylalixFlow
): NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): FlowOverviewFragmentArgs {
      // Setting the class loader lets the bundle unpack the app's own argument classes.
      bundle.setClassLoader(FlowOverviewFragmentArgs::class.java.classLoader)
      if(bundle.containsKey("flow")) {
        // The empty branch passes supported types through; only the else path acts.
        if (Parcelable::class.java.isAssignableFrom(CylalixFlow::class.java) ||
            Serializable::class.java.isAssignableFrom(CylalixFlow::class.java)) {
        } else {
          throw UnsupportedOperationException("${CylalixFlow::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        val flow = bundle.get("flow") as CylalixFlow?
        if (flow == null) {
          throw IllegalArgumentException("Argument \"flow\" is marked as non-null but was passed a null value.")
        }
        return FlowOverviewFragmentArgs(flow)
      } else {
        throw IllegalArgumentException("Required argument \"flow\" is missing and does not have an android:defaultValue")
      }
    }
  }
}
