package app.braradex;

public abstract class BraraDexClassNamesAlt {

    /**
     * Same value as BraraDexClassNames.className; also reassignable at runtime.
     */
    public static String className = "cb.a";
}
