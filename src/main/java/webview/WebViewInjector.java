/*
 * Contract for supplying a web-view fragment with its dependencies through a single inject call.
 */
package webview;

import cz.garrimex.loterie.webview.WebViewFragment;

public interface WebViewInjector {
   void inject(WebViewFragment fragment);
}
