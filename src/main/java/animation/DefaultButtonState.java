/*
 * Singleton ButtonState for the default button; the private constructor leaves INSTANCE as the
 * only instance, so equals reduces to a type check and hashCode returns a fixed constant.
 */
package animation;

public final class DefaultButtonState implements ButtonState {
    public static final DefaultButtonState INSTANCE = new DefaultButtonState();

    private DefaultButtonState() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DefaultButtonState)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -801460773;
    }

    @Override
    public String toString() {
        return "DefaultButtonState";
    }
}
