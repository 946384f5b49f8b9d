/*
 * Holds one mutable static target name, set to the same string as in WebViewKeys.
 */
package webview;

public abstract class WebViewTargets {

   public static String targetName = "fm.i";
}
