package subscription2;

/**
 * The data-binding variable ids that the subscription bindings check, in the app's numbering
 * (app.res2.BR). The screens hand their view model in under BR.viewModel (the binding bases set it so),
 * which these bindings read as bindingId or viewModel.
 */
public abstract class BindingIds {
    /** BR._all: a change of the whole observed object. */
    public static int allId = 0;
    /** BR.viewState. */
    public static int viewStateId = 4;
    /** BR.viewModel. */
    public static int bindingId = 14;
    /** BR.viewModel. */
    public static int viewModel = 14;
    /** BR.checked. */
    public static int checked = 24;
    /** BR.text. */
    public static int text = 25;
}
