package app.homepage;

/**
 * The data-binding variable ids that the homepage bindings check. They keep the app's numbers
 * (app.res2.BR): BindingViewHolder sets each row's item under BR.item, and the fragment sets the
 * state and the view model.
 */
public abstract class BindingIds {
    /** BR._all: a change of the whole observed object. */
    public static int dataChanged = 0;
    /** BR.item: the row's tile. */
    public static int itemDataChanged = 8;
    /** BR.state. */
    public static int stateChanged = 9;
    /** BR.viewModel. */
    public static int viewModelChanged = 14;
}
