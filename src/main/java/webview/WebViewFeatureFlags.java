/*
 * A feature switch that is hard-wired on, because isEnabled always returns true.
 */
package webview;

public abstract class WebViewFeatureFlags {

   public static boolean isEnabled() {
      return true;
   }
}
