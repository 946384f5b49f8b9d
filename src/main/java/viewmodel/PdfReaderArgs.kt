/*
 * Navigation arguments for the PDF reader, rebuilt from a Bundle that must hold a non-null "url"
 * string.
 */
package viewmodel

import android.os.Bundle
import androidx.navigation.NavArgs

/** The PDF reader's navigation arguments (GameLimitsDirections and WebViewFragmentDirections put "url"). */
data class PdfReaderArgs(val url: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PdfReaderArgs {
            // Sets the class loader before any value is read, so the bundle unparcels with this
            // class's loader.
            bundle.classLoader = PdfReaderArgs::class.java.classLoader
            // A missing key and a key that holds null both throw IllegalArgumentException, each
            // with its own message.
            require(bundle.containsKey("url")) {
                "Required argument \"url\" is missing and does not have an android:defaultValue"
            }
            val url = requireNotNull(bundle.getString("url")) {
                "Argument \"url\" is marked as non-null but was passed a null value."
            }
            return PdfReaderArgs(url)
        }
    }
}
