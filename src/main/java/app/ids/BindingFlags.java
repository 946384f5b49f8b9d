package app.ids;

public abstract class BindingFlags {
    /**
     * Final compile-time constants, inlined into callers. Changes need dependents recompiled.
     */
    public static final int FLAG_A = 0;

    public static final int FLAG_B = 4;

    public static final int FLAG_C = 8;

    public static final int FLAG_D = 14;

    /**
     * The names that the given bindings read for these variable ids.
     */
    public static final int _all = FLAG_A;
    public static final int all = FLAG_A;
    public static final int stateModel = FLAG_B;
    public static final int viewModel = FLAG_D;
}
