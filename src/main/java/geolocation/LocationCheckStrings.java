package geolocation;

/** The location check's secondary button, the same on each screen that shows it. */
public abstract class LocationCheckStrings {
    public static int secondaryButtonLabel = R.string.txt_location_check_close;
}
