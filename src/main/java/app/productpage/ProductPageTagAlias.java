/*
 * Publishes a reassignable static string tag for product page code.
 */
package app.productpage;

public abstract class ProductPageTagAlias {
    public static String tag = "ui.y";
}
