/*
 * Value object pairing a remaining-attempt count with an activation state: two instances are equal
 * only when both ints match, and only the attempt count has a getter.
 */
package app.auth2;

public final class PinAttemptStatus {

    private final int remainingAttempts;
    private final int activationState;

    public PinAttemptStatus(int remainingAttempts, int activationState) {
        this.remainingAttempts = remainingAttempts;
        this.activationState = activationState;
    }

    public final int getRemainingAttempts() {
        return this.remainingAttempts;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PinAttemptStatus)) return false;
        PinAttemptStatus that = (PinAttemptStatus) other;
        if (remainingAttempts != that.remainingAttempts) return false;
        return activationState == that.activationState;
    }

    public int hashCode() {
        int result = remainingAttempts;
        // Both fields feed the hash, so remainingAttempts 3 and activationState 1 give 31*3+1 =
        // 94.
        result = 31 * result + activationState;
        return result;
    }

    public String toString() {
        return "ImprovedStatus(remainingAttempts=" + remainingAttempts + ", activationState=" + activationState + ")";
    }
}
