package hostpage.callbacks

import android.net.http.SslError

/**
 * What WebViewController reports of the host page's loading: a failed main-frame load (the WebView's error code), a
 * refused certificate, and the page being loaded and ready.
 */
interface HostPageErrorCallback {
    fun onError(code: Int)
    fun onSslError(error: SslError)
    fun onReady()
}
