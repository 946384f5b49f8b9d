/*
 * Holds two immutable flags for the stake actions, with equality, hashing and text built from both
 * of them. Two instances with the same pair of flags are equal and hash alike, so either can stand
 * in for the other in comparisons or as map keys.
 */
package app.lottery;

/** State of the stake controls: a field is {@code true} if the "{@code +}" or the "{@code -}" action is possible. */
public final class StakeControls {

    private final boolean canIncrease;
    private final boolean canDecrease;

    public StakeControls(boolean canIncrease, boolean canDecrease) {
        this.canIncrease = canIncrease;
        this.canDecrease = canDecrease;
    }

    public final boolean canDecrease() {
        return canDecrease;
    }

    public final boolean canIncrease() {
        return canIncrease;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof StakeControls)) {
            return false;
        } else {
            StakeControls that = (StakeControls) object;
            // Checks canIncrease first and returns false at once on a mismatch. canDecrease
            // decides only when the first flags agree.
            boolean eq = canIncrease == that.canIncrease;
            if (!eq) {
                return false;
            } else {
                boolean sameDecrease = canDecrease == that.canDecrease;
                return sameDecrease;
            }
        }
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. For canIncrease true and
        // canDecrease false, that is 1231 × 31 + 1237 = 39398.
        int increaseHash = Boolean.hashCode(canIncrease);
        return increaseHash * 31 + Boolean.hashCode(canDecrease);
    }

    @Override
    public String toString() {
        // Lists both flags by name, for example StakeControls(canIncrease=true,
        // canDecrease=false).
        return "StakeControls(canIncrease=" + canIncrease + ", canDecrease=" + canDecrease + ")";
    }
}
