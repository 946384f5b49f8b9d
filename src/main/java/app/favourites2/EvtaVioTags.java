package app.favourites2;

/**
 * Holds the same key value as AddFavouriteTags.
 */
public abstract class EvtaVioTags {

  // Class name used as a lookup key.
  public static String tag = "Oe.f";
}
