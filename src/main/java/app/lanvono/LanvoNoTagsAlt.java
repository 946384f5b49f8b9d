package app.lanvono;

public abstract class LanvoNoTagsAlt {

    /**
     * Starts with the same string as LanvoNoTags, but it is a separate field.
     */
    public static String tag = "mf.c";
}
