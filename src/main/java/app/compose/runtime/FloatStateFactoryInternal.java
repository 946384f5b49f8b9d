/*
 * Package-private step that creates float state through SnapshotStates.
 */
package app.compose.runtime;

abstract class FloatStateFactoryInternal {
    public static final FloatState createFloatStateImpl(float value) {
        return SnapshotStates.createFloatState(value);
    }
}
