/*
 * Exposes two methods to JavaScript in a WebView. One forwards a number array and the other a
 * file-dialog request to the PhotoHelperListener.
 */
package app.ticket3

import android.webkit.JavascriptInterface

class TicketJsBridge(private val interactor: PhotoHelperListener) {
    @JavascriptInterface
    fun bet(arrayOfNumbers: IntArray) {
        interactor.onPhotosChanged(arrayOfNumbers.toList())
    }

    @JavascriptInterface
    fun openFileDialog() {
        interactor.onPhotoHelperReset()
    }
}
