/*
 * Binds a RemainingSharesItem to a progress bar under a ConstraintLayout root that also holds a
 * progress text view. setProgressInfo stores the item in the inherited model field, sets dirty bit
 * 0x1 and asks for a rebind. executeBindings then reads the sold percentage and the lottery tag,
 * turns the tag into a color code through LotteryTagIds.getSecondaryCode, and applies both to the
 * progress bar. The text view is located but not written here.
 */
package app.ui.binding4;

/**
 * A binding for a layout with a progress bar and a text view.
 *
 * The progress bar shows the item's sold percentage in a color taken from its lottery tag.
 */
public class ProgressStatusBinding extends ProgressBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        // The progress text is found by this id and placed in slot 2; slot 0 is the root layout
        // and slot 1 the progress bar.
        viewIds.put(app.resources3.ViewIds.progressText, 2);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // variable values
    private long dirtyFlags = -1L;

    public ProgressStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private ProgressStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the rebind-all bit and 0x1 the item bit; executeBindings tests both at
                // once with mask 0x3.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (app.resources3.BindingVariables.item == variableId) {
            setProgressInfo((app.items.RemainingSharesItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setProgressInfo(app.items.RemainingSharesItem ProgressInfo) {
        // The item is kept in the inherited model field, which executeBindings reads back into a
        // local before using it.
        this.model = ProgressInfo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.resources3.BindingVariables.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field values
        app.items.RemainingSharesItem item = this.model;
        // calculated values
        int soldPercentage = 0;
        int color = 0;

        // Example: after setProgressInfo with an item at 40 percent, dirtyFlags is 0x1, the mask
        // matches and the bar gets progress 40; with a null item the progress falls back to 0.
        if ((dirtyFlags & 0x3L) != 0) {

                cz.garrimex.loterie.lottery.LotteryTag lotteryTag = null;
                if (item != null) {
                    lotteryTag = item.getLotteryTag();
                    soldPercentage = item.getSoldPercentage();
                }
                // the color is looked up also when there is no item
                color = lottery.syndicate.convert.LotteryTagIds.getSecondaryCode(lotteryTag);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // Both calls sit under the same mask as the reads, so progress and color are
                // always updated together.
                this.progressBar.setProgress(soldPercentage);
                view.extensions.ProgressBarExtensionsKt.setProgressColor(this.progressBar, color);
        }
    }

}
