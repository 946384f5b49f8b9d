package resources;

/**
 * The layouts that the maintenance module's data-binding mapper reads under these names.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int fragment_hard_info = R.layout.fragment_hard_info;
    public static final int fragment_soft_info = R.layout.fragment_soft_info;
}
