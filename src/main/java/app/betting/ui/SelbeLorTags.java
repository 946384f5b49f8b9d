package app.betting.ui;

/**
 * Holds the same tag as SelbeLorTagsAlt, so a change must go into both.
 */
public abstract class SelbeLorTags {
  /** Class name used as a lookup key. */
  public static String FRAGMENT_TAG = "pe.A";
}
