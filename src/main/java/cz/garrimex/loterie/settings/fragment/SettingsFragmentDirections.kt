/*
 * Builds the navigation targets that leave the settings screen: a plain action to home and an
 * action to the web view that carries a UrlWithHeaders. The private constructor leaves the
 * companion functions as the only way to get these directions. The web-view direction puts its
 * argument into a Bundle under "webArguments" each time arguments is read. It tries Parcelable
 * first, then Serializable, and throws if UrlWithHeaders is neither.
 */
package cz.garrimex.loterie.settings.fragment

import android.os.Bundle
import android.os.Parcelable
import app.push.R
import cz.garrimex.loterie.core.website.UrlWithHeaders
import java.io.Serializable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

@Suppress("unused", "ClassName", "RemoveRedundantQualifierName")
public abstract class SettingsFragmentDirections private constructor() {
  private class ActionToWebView(
    private val webArguments: UrlWithHeaders,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_webView

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The check runs on the class, not the instance. If UrlWithHeaders implements both
        // interfaces, Parcelable wins.
        if (Parcelable::class.java.isAssignableFrom(UrlWithHeaders::class.java)) {
          result.putParcelable("webArguments", this.webArguments as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UrlWithHeaders::class.java)) {
          result.putSerializable("webArguments", this.webArguments as Serializable)
        } else {
          // This throws only when arguments is read, not when the direction is created.
          throw UnsupportedOperationException(UrlWithHeaders::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToWebView) return false
      // actionId is the same for every instance, so equality and hashCode depend only on
      // webArguments. Two directions to an equal UrlWithHeaders compare equal.
      if (webArguments != other.webArguments) return false
      return true
    }

    public override fun hashCode(): Int = webArguments.hashCode()

    public override fun toString(): String = "ActionToWebView(" + "webArguments=" + webArguments +
        ")"
  }

  public companion object {
    public fun actionToHome(): NavDirections = ActionOnlyNavDirections(R.id.action_to_home)

    public fun actionToWebView(webArguments: UrlWithHeaders): NavDirections =
        ActionToWebView(webArguments)
  }
}
