package app.talsavo;

public abstract class MelnoroNavTarget {
    /**
     * Holds the same class name string as MelnoroNavConfig. It is public and non-final, so any
     * code can reassign it.
     */
    public static String fragmentClassName = "cz.garrimex.loterie.selbelor.melnoro.d";
}
