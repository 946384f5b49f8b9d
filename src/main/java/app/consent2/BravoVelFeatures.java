/*
 * isEnabled returns true every time and reads no configuration.
 */
package app.consent2;

public abstract class BravoVelFeatures {
    public static boolean isEnabled() {
        return true;
    }
}
