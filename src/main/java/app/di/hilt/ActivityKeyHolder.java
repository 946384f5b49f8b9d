package app.di.hilt;

// Class name used as a lookup key.
public abstract class ActivityKeyHolder {
    /**
     * This holds the same string as ActivityKeyHolderAlt.KEY, so keep both in step.
     */
    public static String KEY = "Zh.p";
}
