package app.favourites2;

/**
 * Holds the same key value as EvtaVioTags.
 */
public abstract class AddFavouriteTags {

  // Class name used as a lookup key.
  public static String tag = "Oe.f";
}
