package resources;

/**
 * The manual entry's add-on texts, by the names its sheet reads.
 */
public final class AddonStrings {
    private AddonStrings() {
    }

    public static final int noAddon = R.string.manual_control_addon_no_game;
}
