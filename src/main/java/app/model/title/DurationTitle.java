package app.model.title;

/**
 * Singleton. The private constructor means INSTANCE is the only instance.
 */
public final class DurationTitle extends BoardItemDefaults {
    public static final DurationTitle INSTANCE = new DurationTitle();

    private DurationTitle() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof DurationTitle;
    }

    @Override
    public int hashCode() {
        // Constant hash agrees with equals, which treats every DurationTitle as equal.
        return 1772051200;
    }

    @Override
    public String toString() {
        return "DurationTitle";
    }
}
