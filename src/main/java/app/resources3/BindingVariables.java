package app.resources3;

/**
 * Data-binding variable ids under the names that the bindings of this module read: the view
 * model (also read as presenter) and the item take the numbers of BR. The rows read their item
 * as model, which BindingViewHolder sets under BR.item.
 */
public final class BindingVariables {
    private BindingVariables() {
    }

    public static final int ALL = 0;
    public static final int item = BR.item;
    public static final int prize = BR.item;
    public static final int value = BR.value;
    public static final int summary = BR.summary;
    public static final int syndicateTitle = BR.item;
    public static final int viewModel = BR.viewModel;
    public static final int VIEW_MODEL = BR.viewModel;
    public static final int model = BR.item;
    public static final int MODEL = BR.item;
    public static final int PRESENTER = BR.viewModel;
    /**
     * A LiveData field reports its changes under _all (0); the presenter is the view model.
     */
    public static final int liveData = ALL;
    public static final int presenter = BR.viewModel;
}
