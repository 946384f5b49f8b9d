package solbevio;

/**
 * The layout that the solbevio module's data-binding mapper reads under this name.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int DIALOG_BAD_WORDS = R.layout.dialog_bad_words;
}
