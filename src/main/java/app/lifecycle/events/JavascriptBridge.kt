/*
 * Forwards calls made by script in a WebView page to a lifecycle listener: the rules link triggers
 * onPause, bet onStop, deposit onCreate, login onDestroy and account onResume.
 */
package app.lifecycle.events

import android.webkit.JavascriptInterface

class JavascriptBridge(private val interactor: LifecycleListener) {
    @JavascriptInterface
    fun getObveNorRulesLink() {
        interactor.onPause()
    }

    @JavascriptInterface
    fun showBet() {
        interactor.onStop()
    }

    @JavascriptInterface
    fun showDeposit() {
        interactor.onCreate()
    }

    @JavascriptInterface
    fun showLogin() {
        interactor.onDestroy()
    }

    @JavascriptInterface
    fun showMyAccount() {
        interactor.onResume()
    }
}
