package app.talsavo;

public abstract class MelnoroNavConfig {
    /**
     * Holds the same class name string as MelnoroNavTarget. It is public and non-final, so any
     * code can reassign it.
     */
    public static String fragmentClassName = "cz.garrimex.loterie.selbelor.melnoro.d";
}
