/*
 * A callback with no arguments and no result, invoked through run.
 */
package app.purchase;

public interface Callback {
    void run();
}
