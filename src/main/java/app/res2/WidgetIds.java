/*
 * Holds four public static int literals; none are final, so any code can reassign them.
 */
package app.res2;

public abstract class WidgetIds {
  public static int widgetRef1 = 2131296257;

  public static int widgetRef2 = 2131296258;

  public static int widgetRef3 = 2131296260;

  public static int widgetRef4 = 2131296261;
}
