/*
 * Wraps one final flag for Google Play distribution with value semantics: instances with the same
 * flag are equal and share a hash code.
 */
package app.rating;

public final class RatingConfiguration {
    private final boolean isGooglePlayDistribution;

    public RatingConfiguration(boolean isGooglePlayDistribution_) {
        isGooglePlayDistribution = isGooglePlayDistribution_;
    }

    public final boolean isGooglePlayDistribution() {
        return isGooglePlayDistribution;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RatingConfiguration)) {
            return false;
        }
        RatingConfiguration ratingConfiguration = (RatingConfiguration) other;
        if (isGooglePlayDistribution != ratingConfiguration.isGooglePlayDistribution) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Gives 1231 for true and 1237 for false, consistent with equals comparing only this flag.
        return Boolean.hashCode(isGooglePlayDistribution);
    }

    @Override
    public String toString() {
        return "RatingConfiguration(isGooglePlayDistribution=" + isGooglePlayDistribution + ")";
    }
}
