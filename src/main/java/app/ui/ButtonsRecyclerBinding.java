/*
 * Binds a scrolling layout with two buttons and a list to a selection presenter, turning each
 * button click into a presenter call. The constructor maps the views into a four-slot array, wraps
 * click ids 1 and 2 in position listeners and marks the binding dirty so the first executeBindings
 * attaches them. Setting a presenter only flags a change; onItemClick reads the current presenter
 * at click time, so a replacement takes effect on the next click and a null presenter makes clicks
 * do nothing.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources.OffsetConstants;

public class ButtonsRecyclerBinding extends app.ui.BaseButtonsRecyclerBinding implements app.clicks.PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the list is located by view id, into slot 3 of the mapped array; slot 0 holds the
        // scroll root and slots 1 and 2 the two buttons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.resources.ViewIds.buttonsRecyclerList, 3);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;

    public ButtonsRecyclerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the mapped array to cover slots 0 through 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ButtonsRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // The tags used to locate these views during mapping are cleared once the views are
        // captured.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        // listeners
        this.firstClickListener = new app.clicks.PositionClickListener(this, 1);
        this.secondClickListener = new app.clicks.PositionClickListener(this, 2);
        // The field initializer has already set mDirtyFlags to all ones; this narrows it to the
        // invalidate-all bit 0x2 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable id is taken, and its value is cast to the presenter type, so
        // a value of another type throws ClassCastException; any other id returns false to show it
        // was not consumed.
        if (OffsetConstants.viewModel == variableId) {
            setPresenter((ticket.selection.SelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 and notifies observers, but executeBindings acts only on 0x2, so a presenter
     * change reattaches nothing; the listeners need no update because they read the field on each
     * click.
     */
    public void setPresenter(@Nullable ticket.selection.SelectionViewModel Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(OffsetConstants.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * sourceId is the number given to each PositionClickListener; an id other than 1 or 2 matches
     * no case and nothing happens.
     */
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // presenter
                ticket.selection.SelectionViewModel presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.emitNavigation();
                }
                break;
            }
            case 1: {
                // presenter
                ticket.selection.SelectionViewModel presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.postResults();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // firstButton gets the id 2 listener, which calls emitNavigation, and secondButton the
            // id 1 listener, which calls postResults.
            this.firstButton.setOnClickListener(secondClickListener);
            this.secondButton.setOnClickListener(firstClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
