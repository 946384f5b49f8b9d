/*
 * Singleton ButtonState for the loading button; because the constructor is private, INSTANCE is
 * the only instance, so equality is just a type check and hashCode returns a constant.
 */
package animation;

public final class LoadingButtonState implements ButtonState {
    public static final LoadingButtonState INSTANCE = new LoadingButtonState();

    private LoadingButtonState() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadingButtonState)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1547663360;
    }

    @Override
    public String toString() {
        return "LoadingButtonState";
    }
}
