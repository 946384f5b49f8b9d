package geolocation;

/**
 * The navigation action ids that the geolocation screens read; non-final so no value is inlined.
 */
public abstract class NavigationIds {
    public static int blockedLocationAction = R.id.blockedLocationAction;
}
