/*
 * Holds one public static tag string that can be reassigned.
 */
package app.consent2;

public abstract class BravoVelTags {
    public static String tag = "qg.f";
}
