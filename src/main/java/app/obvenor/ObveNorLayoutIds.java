package app.obvenor;

/**
 * Layouts of the golden wheel. Non-final statics, read at run time.
 */
public abstract class ObveNorLayoutIds {
    /** One coin of the golden-wheel tile's coin row (StatusIconAdapter). */
    public static int statusIconItem = R.layout.item_golden_wheel_coin;
}
