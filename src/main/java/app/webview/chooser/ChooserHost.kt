/*
 * Routes a WebView's file-chooser and new-window requests to native UI through default methods.
 * onShowFileChooser hands the page's callback to fileCallback, which in FileChooser stores it and
 * opens showChooserDialog. The dialog then starts the camera-permission launcher or the file
 * launcher, or answers the page with null. Popups become child WebViews of webView and are removed
 * again by CloseWindowChromeClient. webView must be set before a popup is created or the dialog is
 * shown, because both use it with !!.
 */
package app.webview.chooser

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Message
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import app.photo.createGetContentIntent
import app.res2.StyleIds
import app.res2.ThemeIds
import com.google.android.material.dialog.MaterialAlertDialogBuilder

interface ChooserHost {

    val permissionLauncher: ActivityResultLauncher<String>
    val fileLauncher: ActivityResultLauncher<Intent>
    val fileCallback: FileCallback
    val webView: WebView?
    val fileType: String
    val filePathCallback: ValueCallback<Array<Uri>>?

    // Tells the page that no file was chosen.
    fun cancelChooser(): Unit? = filePathCallback?.onReceiveValue(null)

    fun createChromeClient(): WebChromeClient {
        return object : WebChromeClient() {

            /**
             * Gives the page a fresh child WebView for its window request. The new view goes into
             * the transport object, sendToTarget hands it back to WebView, and returning true
             * reports that the window was created.
             */
            override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
                val newWebView = createWebView()
                webView?.addView(newWebView)
                (resultMsg.obj as WebView.WebViewTransport).webView = newWebView
                resultMsg.sendToTarget()
                return true
            }

            private fun createWebView(): WebView {
                val context: Context = webView!!.context
                val newWebView = WebView(context)
                newWebView.webViewClient = WebViewClient()
                // The popup's own chrome client removes and destroys it when the page closes the
                // window, so closed popups don't stay inside webView.
                newWebView.webChromeClient = CloseWindowChromeClient(this@ChooserHost)
                newWebView.settings.javaScriptEnabled = true
                newWebView.settings.setSupportMultipleWindows(true)
                newWebView.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                return newWebView
            }

            /**
             * Returning true means this host now owns filePathCallback and must answer it later
             * with URIs or with null.
             */
            override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
                fileCallback.onFileSelected(filePathCallback)
                return true
            }
        }
    }

    fun showChooserDialog() {

        val context: Context = webView!!.context
        MaterialAlertDialogBuilder(context, ThemeIds.chooserDialog)
            .setTitle(StyleIds.chooserTitle)
            .setMessage(StyleIds.chooserMessage)
            .setPositiveButton(StyleIds.chooserCamera) { _, _ -> requestCameraPermission() }
            .setNegativeButton(StyleIds.chooserFiles) { _, _ -> launchFilePicker() }
            .setNeutralButton(StyleIds.chooserCancel) { _, _ -> cancelChooser() }
            .setOnCancelListener { cancelChooser() }
            .show()
    }

    private fun requestCameraPermission() {
        permissionLauncher.launch(Manifest.permission.CAMERA)
    }

    private fun launchFilePicker() {
        fileLauncher.launch(createGetContentIntent(fileType, arrayOf("image/*", "application/pdf")))
    }
}

private class CloseWindowChromeClient(private val host: ChooserHost) : WebChromeClient() {

    /**
     * Detaches the closed popup from the host's webView before destroying it, so a destroyed view
     * isn't left in the layout.
     */
    override fun onCloseWindow(w: WebView) {
        host.webView?.removeView(w)
        w.destroy()
    }
}
