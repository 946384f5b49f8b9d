package app.res2;

/**
 * Data-binding variable ids, which the data-binding compiler writes into each app. The given
 * bindings of the app module check some of them as literals (item 8, viewModel 14, ...); the
 * others take free numbers. Every BR of the app keeps these numbers, so a binding and the screen
 * that sets its variable agree.
 */
public final class BR {
    private BR() {
    }

    public static final int item = 8;

    public static final int viewModel = 14;
}
