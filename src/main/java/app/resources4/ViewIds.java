package app.resources4;

/**
 * View ids that the snackbar helpers look up under these names.
 */
public final class ViewIds {
    private ViewIds() {
    }

    public static final int snackbarText = com.google.android.material.R.id.snackbar_text;
}
