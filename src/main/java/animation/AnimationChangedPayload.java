/*
 * Immutable value holding a single showAnimation flag: two payloads are equal exactly when their
 * flags match, and hashCode and toString are built from that one field.
 */
package animation;

public final class AnimationChangedPayload {
    private final boolean showAnimation;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false without a separate
        // check.
        if (!(other instanceof AnimationChangedPayload)) {
            return false;
        }
        AnimationChangedPayload animationChangedPayload = (AnimationChangedPayload) other;
        if (this.showAnimation != animationChangedPayload.showAnimation) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Equal payloads always share the flag, so hashing only the flag keeps equals and hashCode
        // consistent.
        return Boolean.hashCode(this.showAnimation);
    }

    @Override
    public String toString() {
        return "AnimationChangedPayload(showAnimation=" + this.showAnimation + ')';
    }

    public AnimationChangedPayload(boolean showAnimation) {
        this.showAnimation = showAnimation;
    }
}
