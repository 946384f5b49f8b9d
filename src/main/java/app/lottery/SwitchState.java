/*
 * A mutable holder of one flag. The flag starts as true and changes only through setEnabled.
 */
package app.lottery;

public final class SwitchState {

    private boolean enabled = true;

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean value) {
        this.enabled = value;
    }

}
