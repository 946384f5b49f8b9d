/*
 * Exposes a non-final public static tag string that any caller can reassign.
 */
package geolocation.dialog;

public abstract class LocationCheckTagA {
    public static String tag = "gc.w";
}
