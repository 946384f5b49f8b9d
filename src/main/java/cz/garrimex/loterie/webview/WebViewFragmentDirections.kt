/*
 * Builds the navigation action to the PDF screen, putting the url into the arguments bundle under
 * the "url" key.
 */
package cz.garrimex.loterie.webview

import android.os.Bundle
import androidx.navigation.NavDirections
import webview.R

abstract class WebViewFragmentDirections {
    private data class ActionToPdf(
        val url: String,
    ) : NavDirections {
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("url", url)
            }

        override val actionId = R.id.action_to_pdf
    }

    companion object {
        fun actionToPdf(url: String): NavDirections = ActionToPdf(url)
    }
}
