/*
 * Holds public static int fields: eight fixed literals, then layout values taken from R.layout,
 * and two camelCase aliases that copy two of those values.
 */
package app.res2;

public abstract class LayoutIds {
  /**
   * Plain literals with no link to R, so a change to a layout resource leaves them as they are.
   */
  public static int layoutRef1 = 2131558431;

  public static int layoutRef2 = 2131558432;

  public static int layoutRef3 = 2131558865;

  public static int layoutRef4 = 2131558885;

  public static int layoutRef5 = 2131558886;

  public static int layoutRef6 = 2131558890;

  public static int layoutRef7 = 2131558963;

  public static int layoutRef8 = 2131558964;

  /**
   * The layouts that the data-binding mappers read under these names.
   */
  public static int base_adapter_layout = cz.garrimex.loterie.R.layout.base_adapter_layout;
  public static int base_layout = cz.garrimex.loterie.R.layout.base_layout;
  public static int layout_webview_nav = cz.garrimex.loterie.R.layout.layout_webview_nav;
  public static int merge_error_layout = cz.garrimex.loterie.R.layout.merge_error_layout;
  public static int merge_error_layout_inverse = cz.garrimex.loterie.R.layout.merge_error_layout_inverse;
  public static int merge_transparent_loading_overlay = cz.garrimex.loterie.R.layout.merge_transparent_loading_overlay;
  /**
   * Copies merge_error_layout when the class initializes. Java requires that field to be declared
   * above this one, and a later reassignment of merge_error_layout is not seen here.
   */
  public static int mergeErrorLayout = merge_error_layout;
  public static int mergeTransparentLoadingOverlay = merge_transparent_loading_overlay;
}
