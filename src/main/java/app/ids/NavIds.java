package app.ids;

/**
 * The navigation action ids that the registration and panic-button directions read; non-final so no
 * value is inlined.
 */
public abstract class NavIds {
    public static int toRegistration = R.id.actionToRegistration;
    public static int idToLongExclusion = R.id.idToLongExclusion;
    public static int idToDefault = R.id.idToDefault;
}
