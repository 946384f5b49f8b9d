package common

import android.view.View
import android.webkit.WebView
import hostpage.callback.HostPageJsCallback

/** The page's callbacks follow the WebView: created when it is attached to the window, destroyed when detached. */
fun WebView.bindTo(callbacks: HostPageJsCallback) {
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) = callbacks.onCreate()

        override fun onViewDetachedFromWindow(view: View) = callbacks.onDestroy()
    })
}
