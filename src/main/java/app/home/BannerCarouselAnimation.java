/*
 * Immutable value holding a carousel animation duration in milliseconds, with equality, hash and
 * text based only on that duration.
 */
package app.home;

public final class BannerCarouselAnimation {
    private final long durationMillis;

    public BannerCarouselAnimation(long durationMillis) {
        this.durationMillis = durationMillis;
    }

    public final long getDurationMillis() {
        return this.durationMillis;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BannerCarouselAnimation)) {
            return false;
        }
        // Two instances are equal exactly when their durations match, e.g. 300 and 300, regardless
        // of identity.
        return this.durationMillis == ((BannerCarouselAnimation) other).durationMillis;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the high and low 32 bits, so equal durations always hash alike.
        return Long.hashCode(this.durationMillis);
    }

    @Override
    public String toString() {
        return "BannerCarouselAnimation(durationMillis=" + this.durationMillis + ")";
    }
}
