package app.syndicate4;

/**
 * Holds the same key value as FlowTagsHolder.
 */
public abstract class FlowTags {

  // Class name used as a lookup key.
  public static String tag = "Oh.i";
}
