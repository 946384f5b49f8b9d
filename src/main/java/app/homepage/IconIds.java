package app.homepage;

public abstract class IconIds {
    /**
     * This is a non-final static holding a raw number instead of an R reference.
     */
    public static int infoIcon = 2131427341;
}
