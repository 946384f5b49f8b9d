package app.resources;

public abstract class AttrIds {
    /**
     * Not final, so this is not a compile-time constant and cannot be used as a switch case label.
     */
    public static int ATTR_A = 2130771998;
    /** The syndicate boards' dice buttons: their press (BoardItemAdapter). */
    public static int clickAnimation = cz.garrimex.loterie.R.anim.button_press;
}
