/*
 * Holds one raw resource id as a mutable static int.
 */
package app.resourceids;

public abstract class RawIds {
  public static int rawRes1 = 2132084087;
}
