/*
 * View id literals viewA to viewF, plus actionToWebView. Since no R is imported, actionToWebView
 * is read from the R class in this same package.
 */
package app.lottery.ui3;

public abstract class ViewIds {

    public static int viewA = 2131361996;

    public static int viewB = 2131362658;

    public static int viewC = 2131363626;

    public static int viewD = 2131363627;

    public static int viewE = 2131363630;

    public static int viewF = 2131363632;

    public static int actionToWebView = R.id.actionToWebView;
}
