/*
 * A callback with a single abstract method that receives the new on/off state as a boolean, so a
 * lambda can implement it.
 */
package app.lottery;

public interface ToggleListener {

    void onToggled(boolean isOn);
}
