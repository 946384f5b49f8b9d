/*
 * Holds one animation resource id as a mutable static int.
 */
package app.resourceids;

public abstract class AnimationIds {
  public static int fadeInRes = 2131099730;
}
