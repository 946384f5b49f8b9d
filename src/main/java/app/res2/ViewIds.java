/*
 * Holds public static int fields: eleven fixed literals, then frame and toolbar, which take their
 * values from R.id.
 */
package app.res2;

public abstract class ViewIds {
  /**
   * viewRef1 to viewRef11 are plain literals, so they don't follow changes to R.
   */
  public static int viewRef1 = 2131362312;

  public static int viewRef2 = 2131362358;

  public static int viewRef3 = 2131362539;

  public static int viewRef4 = 2131362626;

  public static int viewRef5 = 2131363239;

  public static int viewRef6 = 2131363539;

  public static int viewRef7 = 2131363540;

  public static int viewRef8 = 2131363762;

  public static int viewRef9 = 2131363763;

  public static int viewRef10 = 2131363980;

  public static int viewRef11 = 2131364017;

    /**
     * The view ids that the bindings read under these names.
     */
    public static int frame = R.id.frame;
    public static int toolbar = R.id.toolbar;
}
