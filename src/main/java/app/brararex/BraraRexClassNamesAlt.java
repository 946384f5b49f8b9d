package app.brararex;

public abstract class BraraRexClassNamesAlt {
    /**
     * Same value as BraraRexClassNames; change both together.
     */
    public static String className = "cz.garrimex.loterie.brararex.d";
}
