/*
 * Holds one mutable static target name, set to the same string as in WebViewTargets.
 */
package webview;

public abstract class WebViewKeys {

   public static String targetName = "fm.i";
}
