package app.geolocation;

/**
 * Destination ids read under these names. Non-final static ints, read at run time.
 */
public abstract class RatingItem {
    public static int ratingC = R.id.ratingC;
    public static int actionToLocationCheck = R.id.actionToLocationCheck;
}
