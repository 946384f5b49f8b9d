package geolocation;

/**
 * The destination the location check returns to when it does not pass: the blocked-location screen.
 */
public abstract class RatingItem {
    public static int returnDestination = R.id.blockedLocationDestination;
}
