package app.brararex;

public abstract class BraraRexClassNames {
    /**
     * Same value as BraraRexClassNamesAlt; change both together.
     */
    public static String className = "cz.garrimex.loterie.brararex.d";
}
