package app.dormelio;

/**
 * Holds the same key value as DormeLioTags.
 */
public abstract class DormeLioTagsHolder {

  // Class name used as a lookup key.
  public static String tag = "Ok.k";
}
