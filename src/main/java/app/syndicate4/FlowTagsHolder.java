package app.syndicate4;

/**
 * Holds the same key value as FlowTags.
 */
public abstract class FlowTagsHolder {

  // Class name used as a lookup key.
  public static String tag = "Oh.i";
}
