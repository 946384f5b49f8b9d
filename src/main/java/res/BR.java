package res;

/**
 * Data-binding variable ids, which the data-binding compiler writes into each module. They keep
 * the numbers of app.res2.BR (_all 0, errorPresentation 4, item 8, viewModel 14, which the given
 * bindings check as literals), so a binding and the screen that sets its variable agree; model
 * and data are the names some bindings give the view model and the item (here lifecycleOwner
 * too names the view model).
 */
public final class BR {
    private BR() {
    }

    public static final int data = 8;

    public static final int errorPresentation = 4;

    /** The field id a LiveData's change arrives with (that of _all): the included error, loading and page layouts hear their LiveData under this name. */
    public static final int state = 0;

    public static final int lifecycleOwner = 14;

    public static final int viewModel = 14;

    public static final int model = 14;
}
