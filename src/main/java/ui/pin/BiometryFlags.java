/*
 * A switch whose isEnabled returns true on every call and reads no state.
 */
package ui.pin;

public abstract class BiometryFlags {

    public static boolean isEnabled() {
        return true;
    }

}
