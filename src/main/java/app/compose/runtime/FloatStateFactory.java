/*
 * Public entry point that hands float-state creation to the internal factory.
 */
package app.compose.runtime;

public abstract class FloatStateFactory {
    public static final FloatState createFloatState(float value) {
        return FloatStateFactoryInternal.createFloatStateImpl(value);
    }
}
