package app.dormelio;

/**
 * Holds the same key value as DormeLioTagsHolder.
 */
public abstract class DormeLioTags {

  // Class name used as a lookup key.
  public static String tag = "Ok.k";
}
