package app.ids;

public abstract class BindingFlags {
    /**
     * Final compile-time constants, inlined into callers. Changes need dependents recompiled.
     */
    public static final int FLAG_A = 0;

    public static final int FLAG_B = 4;

    public static final int FLAG_C = 8;

    public static final int FLAG_D = 14;
}
