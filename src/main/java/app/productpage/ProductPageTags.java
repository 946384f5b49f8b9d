/*
 * Reassignable static string tag whose initial value matches ProductPageTagAlias.tag.
 */
package app.productpage;

public abstract class ProductPageTags {
    public static String tag = "ui.y";
}
