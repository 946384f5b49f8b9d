package app.resources3;

/**
 * Data-binding variable ids, which the data-binding compiler writes into each module. They keep
 * the numbers of app.res2.BR (_all 0, errorPresentation 4, item 8, viewModel 14, which the given
 * bindings check as literals), so a binding and the screen that sets its variable agree; model
 * and data are the names some bindings give the view model and the item.
 */
public final class BR {
    private BR() {
    }

    public static final int checkModel = 2;

    public static final int item = 8;

    public static final int state = 9;

    public static final int includedBinding = 11;

    public static final int viewModel = 14;

    public static final int summary = 19;

    /** The draw-day step's name for its view model (ListWithErrorBinding), which BindingFragment sets as viewModel. */
    public static final int syndicateViewModel = 14;

    /**
     * The field id a watched LiveData or included binding reports its change under: the whole object (_all), as in
     * every generated binding's onChange check.
     */
    public static final int value = 0;

    /** The my-syndicates card's second variable (ItemMySyndicateBindingImpl). */
    public static final int syndicateSummary = 24;

    /**
     * A whole-object change comes under _all; the view state is the error presentation (4, the
     * number the given bindings check).
     */
    public static final int all = 0;

    public static final int viewState = 4;
}
