/*
 * Receives notice of each read and each write of a state object.
 */
package app.compose.runtime;

public interface StateObjectObserver {
    void recordRead(StateObject state);

    void recordWrite(StateObject state);
}
