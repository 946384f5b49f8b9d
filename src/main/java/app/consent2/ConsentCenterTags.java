package app.consent2;

public abstract class ConsentCenterTags {
    /**
     * This is the same string as BravoVelTags.tag, and each can be reassigned alone.
     */
    public static String tag = "qg.f";
}
