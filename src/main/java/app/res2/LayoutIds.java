package app.res2;

/**
 * Abstract, so it is not instantiated; only the static ints matter.
 */
public abstract class LayoutIds {
  public static int layoutRef1 = 2131558431;

  public static int layoutRef2 = 2131558432;

  public static int layoutRef3 = 2131558865;

  public static int layoutRef4 = 2131558885;

  public static int layoutRef5 = 2131558886;

  public static int layoutRef6 = 2131558890;

  public static int layoutRef7 = 2131558963;

  public static int layoutRef8 = 2131558964;
}
