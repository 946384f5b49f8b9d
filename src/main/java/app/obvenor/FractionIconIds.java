package app.obvenor;

/**
 * The coin icons of the golden-wheel coin row, by coin state. Non-final statics, read at run time.
 */
public abstract class FractionIconIds {
    public static int FULL = R.drawable.ic_golden_wheel_coin_full;
    public static int EMPTY = R.drawable.ic_golden_wheel_coin_empty;
}
