/*
 * Holds view id resources: two literals and one copied from another module's R.id.
 */
package app.resourceids;

public abstract class IdResourceIds {
  public static int viewRes1 = 2131362311;

  public static int viewRes2 = 2131362978;
  public static int supportDestination = app.di4.R.id.supportDestination;
}
