/*
 * Builds the navigation action from the fun park to the web sheet. Both the outer constructor and
 * the action class are private, so the companion factory is the only way to create it.
 */
package cz.garrimex.loterie.funpark.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import cz.garrimex.loterie.R
import cz.garrimex.loterie.webview.bottomsheet.WebViewUseCase

class FunParkFragmentDirections private constructor() {
    /** The web sheet (bottomSheetWebViewDestination) with the page and what it is used for. */
    private data class ActionToWebView(val url: String, val useCase: WebViewUseCase) : NavDirections {
        override val actionId: Int = R.id.actionToWebView
        /**
         * A fresh Bundle is built on each read, with the url as a String and useCase as a
         * Serializable.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("url", url)
                putSerializable("useCase", useCase)
            }
    }

    companion object {
        fun actionToWebView(url: String, useCase: WebViewUseCase): NavDirections = ActionToWebView(url, useCase)
    }
}
