package app.di4;

/**
 * Arrays that the lottery detail's adapters read under these names.
 */
public final class ArrayResources {
    private ArrayResources() {
    }

    /** The duck pager's page texts (app.lottery.ui2.HomeAdapter). */
    public static final int duckPagerTexts = R.array.duck_pager_texts;
}
