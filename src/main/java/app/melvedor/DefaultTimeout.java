package app.melvedor;

/**
 * Holds only a static value and is abstract, so it is never instantiated.
 */
public abstract class DefaultTimeout {

    // 3 seconds as an encoded Duration value
    private static final long defaultTimeout = kotlin.time.a_2.s(kotlin.time.b_2.s(3, xr.b_2.SECONDS));

    /**
     * Computed once when the class loads; every call returns the same long.
     */
    public static final long getDefaultTimeout(){
        return defaultTimeout;
    }
}
