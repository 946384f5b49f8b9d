package solbevio;

/**
 * The layout that the bad-words dialog inflates, read under this name.
 */
public final class SolbevioLayouts {
    private SolbevioLayouts() {
    }

    public static final int badWordsDialog = R.layout.dialog_bad_words;
}
