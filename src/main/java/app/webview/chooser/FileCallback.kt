package app.webview.chooser

import android.net.Uri
import android.webkit.ValueCallback

/** Called when a page asks for a file; the chooser later answers through filePathCallback. */
interface FileCallback {
    fun onFileSelected(filePathCallback: ValueCallback<Array<Uri>>)
}
