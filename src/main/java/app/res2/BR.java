package app.res2;

/**
 * Data-binding variable ids, as the data-binding compiler numbers them: _all is 0 and the
 * other variable names of the app follow in alphabetical order. Every BR of the app keeps
 * these numbers, so a binding and the screen that sets its variable agree.
 */
public final class BR {
    private BR() {
    }

    public static final int item = 11;

    public static final int viewModel = 22;
}
