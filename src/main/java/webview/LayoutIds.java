/*
 * Holds one mutable static int that stores a layout resource id.
 */
package webview;

public abstract class LayoutIds {

   public static int layoutId = 2131361957;
}
