package app.di.hilt;

// Class name used as a lookup key.
public abstract class FragmentKeyHolderAlt {
   /**
    * This holds the same string as FragmentKeyHolder.KEY, so keep both in step.
    */
   public static String KEY = "Zh.h";
}
