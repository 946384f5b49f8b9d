package designdimens;

/** Spacing steps of the design. */
public final class DimensionIds {
    public static final int spacing_6 = resources.R.dimen.spacing_6;

    private DimensionIds() {
    }
}
