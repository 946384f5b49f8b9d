package product;

import app.res2.BR;

/**
 * Data-binding variable ids under the names that the ticket bindings of this module read: the
 * view model and the lottery item take the numbers of BR.
 */
public final class BindingVariables {
    private BindingVariables() {
    }

    public static final int viewModel = BR.viewModel;
    public static final int lotteryItem = BR.item;
}
