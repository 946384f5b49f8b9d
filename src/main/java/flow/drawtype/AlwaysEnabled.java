/*
 * Provides an isEnabled check that returns true on every call.
 */
package flow.drawtype;

public abstract class AlwaysEnabled {
    public static boolean isEnabled() {
        return true;
    }
}
