/*
 * Holds nine style resource ids as mutable static int literals, not as references into a generated
 * R class.
 */
package app.resourceids;

public abstract class StyleIds {
  public static int styleRes1 = 2132017321;

  public static int styleRes2 = 2132017323;

  public static int styleRes3 = 2132017324;

  public static int styleRes4 = 2132017325;

  public static int styleRes5 = 2132017326;

  public static int styleRes6 = 2132017327;

  public static int styleRes7 = 2132017328;

  public static int styleRes8 = 2132017329;

  public static int styleRes9 = 2132017330;
}
