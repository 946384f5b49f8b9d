/*
 * Holds the single WebView reference for a web-view layout, set once in the constructor after the
 * ViewDataBinding base is initialised.
 */
package app.databinding.layout;

import android.view.View;

public abstract class WebViewBindingBase extends androidx.databinding.ViewDataBinding {

    public final android.webkit.WebView webView;

    protected WebViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.webkit.WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

}
