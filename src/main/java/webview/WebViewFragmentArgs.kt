/*
 * Builds typed navigation arguments for the web view screen from either a Bundle or a
 * SavedStateHandle. Both paths require a non-null webArguments and throw IllegalArgumentException
 * when it is missing or null. Both also default showToolbarButtons to true when its key is absent.
 */
package webview

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import cz.garrimex.loterie.core.website.UrlWithHeaders
import java.io.Serializable

data class WebViewFragmentArgs(
  val webArguments: UrlWithHeaders,
  val showToolbarButtons: Boolean = true
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
      // Uses this class's class loader so the Parcelable or Serializable argument can be rebuilt
      // from the bundle.
      bundle.setClassLoader(WebViewFragmentArgs::class.java.classLoader)
      val __webArguments : UrlWithHeaders?
      if (bundle.containsKey("webArguments")) {
        // Checks the declared type, not the stored value; if the check fails,
        // UnsupportedOperationException is thrown before anything is read.
        if (Parcelable::class.java.isAssignableFrom(UrlWithHeaders::class.java) ||
            Serializable::class.java.isAssignableFrom(UrlWithHeaders::class.java)) {
          __webArguments = bundle.get("webArguments") as UrlWithHeaders?
        } else {
          throw UnsupportedOperationException(UrlWithHeaders::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__webArguments == null) {
          throw IllegalArgumentException("Argument \"webArguments\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"webArguments\" is missing and does not have an android:defaultValue")
      }
      val __showToolbarButtons : Boolean
      if (bundle.containsKey("showToolbarButtons")) {
        __showToolbarButtons = bundle.getBoolean("showToolbarButtons")
      } else {
        // An absent key yields true, which is also the default the data class declares.
        __showToolbarButtons = true
      }
      return WebViewFragmentArgs(__webArguments, __showToolbarButtons)
    }

    /**
     * Follows the same rules as fromBundle, reading from the handle that WebViewViewModel passes
     * in.
     */
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WebViewFragmentArgs {
      val __webArguments : UrlWithHeaders?
      if (savedStateHandle.contains("webArguments")) {
        if (Parcelable::class.java.isAssignableFrom(UrlWithHeaders::class.java) ||
            Serializable::class.java.isAssignableFrom(UrlWithHeaders::class.java)) {
          __webArguments = savedStateHandle.get<UrlWithHeaders?>("webArguments")
        } else {
          throw UnsupportedOperationException(UrlWithHeaders::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__webArguments == null) {
          throw IllegalArgumentException("Argument \"webArguments\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"webArguments\" is missing and does not have an android:defaultValue")
      }
      val __showToolbarButtons : Boolean?
      if (savedStateHandle.contains("showToolbarButtons")) {
        __showToolbarButtons = savedStateHandle["showToolbarButtons"]
        // Unlike fromBundle, a key that is present with a null value throws here.
        if (__showToolbarButtons == null) {
          throw IllegalArgumentException("Argument \"showToolbarButtons\" of type boolean does not support null values")
        }
      } else {
        __showToolbarButtons = true
      }
      return WebViewFragmentArgs(__webArguments, __showToolbarButtons)
    }
  }
}
