package resources;

/**
 * The manual entry's sheet and calendar layouts, by the names their screens read.
 */
public final class Layouts {
    private Layouts() {
    }

    public static final int inputAddon = R.layout.input_addon;
    public static final int selectDrawDate = R.layout.select_draw_date;
}
