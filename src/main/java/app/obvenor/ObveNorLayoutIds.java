package app.obvenor;

/**
 * Layouts of the golden wheel. Non-final statics, read at run time.
 */
public abstract class ObveNorLayoutIds {
    /** One coin of the golden-wheel tile's coin row (StatusIconAdapter). */
    public static int statusIconItem = R.layout.item_golden_wheel_coin;
    /** The layouts that the obvenor module mapper binds. */
    public static int fragmentLayout = R.layout.fragment_golden_wheel;
    public static int coinItemLayout = R.layout.item_golden_wheel_coin;
    public static int anonymousLayout = R.layout.layout_golden_wheel_anonymus;
}
