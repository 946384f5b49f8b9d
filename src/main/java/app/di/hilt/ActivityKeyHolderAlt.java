package app.di.hilt;

// Class name used as a lookup key.
public abstract class ActivityKeyHolderAlt {
   /**
    * This holds the same string as ActivityKeyHolder.KEY, so keep both in step.
    */
   public static String KEY = "Zh.p";
}
