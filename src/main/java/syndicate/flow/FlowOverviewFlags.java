/*
 * A switch whose isEnabled returns true on every call and reads no state.
 */
package syndicate.flow;

public abstract class FlowOverviewFlags {

    public static boolean isEnabled() {
        return true;
    }
}
