/*
 * Carries the same tag value as LocationCheckTagA in its own non-final static field.
 */
package geolocation.dialog;

public abstract class LocationCheckTagB {
    public static String tag = "gc.w";
}
