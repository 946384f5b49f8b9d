package app.di.hilt;

// Class name used as a lookup key.
public abstract class FragmentKeyHolder {
    /**
     * This holds the same string as FragmentKeyHolderAlt.KEY, so keep both in step.
     */
    public static String KEY = "Zh.h";
}
