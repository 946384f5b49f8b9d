/*
 * Keeps a list screen's progress bar, refresh button and included error layout in step with a
 * StatisticsViewModel presenter and an ErrorPresentation state. Setters and LiveData changes set
 * bits in mDirtyFlags. executeBindings takes and clears those bits under the lock, and each view
 * update then runs only when its mask overlaps them. The included binding is invalidated, checked
 * for pending work and given the lifecycle owner together with this one, and executeBindingsOn
 * runs it last in each pass, after its variables have been set.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the presenter's empty LiveData to the progress bar and feeds both variables to the
 * included error layout.
 */
public class LoadingListBindingImpl extends LoadingListBinding implements app.ui.click4.PositionClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: root 0, refresh button 1, progress bar 2, included layout 3 and list 4, the
        // list found by id. The include is declared under the root view in slot 0, and its binding
        // lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"merge_error_layout"},
            new int[] {3},
            new int[] {app.res2.LayoutIds.mergeErrorLayout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.di4.IdResources.loadingItemList, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final app.includes.ListItemBinding errorLayout;

    public LoadingListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LoadingListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: slot 0 observes presenter.uiEvents.empty.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.refreshButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.errorLayout = (app.includes.ListItemBinding) bindings[3];
        setContainedBinding(this.errorLayout);
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.ui.click4.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The included layout is invalidated too, so a full refresh also redraws it.
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 14 goes to the presenter and id 4 to the state; any other id changes nothing and
        // returns false.
        if (14 == variableId) {
            setPresenter((app.statistics3.StatisticsViewModel) variable);
        }
        else if (4 == variableId) {
            setState((app.state.ErrorPresentation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable app.state.ErrorPresentation State) {
        this.state = State;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * 0x2 is in 0xb (the empty read) and in 0xa (the error layout's view model).
     */
    public void setPresenter(@Nullable app.statistics3.StatisticsViewModel Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenterUiEventsEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterUiEventsEmpty(androidx.lifecycle.LiveData<java.lang.Boolean> PresenterUiEventsEmpty, int fieldId) {
        // Only fieldId 0 marks flag 0x1, and the true result tells the base class to rebind.
        // Example: an emission sets 0x1; in executeBindings 0x1 & 0xb is non-zero, while 0x1 & 0xa
        // and 0x1 & 0xc are zero, so only the progress bar is updated.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included layout gets the same owner, so its LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.state.ScreenStateViewModel presenterUiEvents = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> presenterUiEventsEmpty = null;
        app.statistics3.StatisticsViewModel presenter = this.presenter;
        boolean presenterUiEventsEmptyGetValueUnboxed = false;
        java.lang.Boolean presenterUiEventsEmptyGetValue = null;
        app.state.ErrorPresentation state = this.state;

        // 0xb = 0x8 | 0x2 | 0x1: a full invalidate, a new presenter or an empty emission. If any
        // link in presenter → uiEvents → empty is null, empty stays null.
        if ((dirtyFlags & 0xbL) != 0) {

                if (presenter != null) {
                    // read presenter.uiEvents
                    presenterUiEvents = presenter.getUiEvents();
                }
                if (presenterUiEvents != null) {
                    // read presenter.uiEvents.empty
                    presenterUiEventsEmpty = presenterUiEvents.getEmpty();
                }
            // Called every time this branch runs, even with null, so slot 0 moves to the current
            // LiveData and drops the one from a replaced presenter.
            updateLiveDataRegistration(0, presenterUiEventsEmpty);


            if (presenterUiEventsEmpty != null) {
                // read presenter.uiEvents.empty.getValue()
                presenterUiEventsEmptyGetValue = presenterUiEventsEmpty.getValue();
            }


            // safeUnbox turns a null value into false, so the progress bar receives false until
            // the LiveData holds a value.
            presenterUiEventsEmptyGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(presenterUiEventsEmptyGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only invalidateAll sets 0x8, so the listener is attached once per full invalidation.
            this.refreshButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.errorLayout.setViewModel(presenter);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Example: setState alone leaves dirtyFlags at 0x4; 0x4 & 0xc is non-zero, while 0x4 &
            // 0xb and 0x4 & 0xa are zero, so only the content model changes.
            this.errorLayout.setContentModel(state);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            app.binding3.ViewBindingAdapter.setVisibility(this.progressBar, presenterUiEventsEmptyGetValueUnboxed);
        }
        // Runs after both setters above, so the included layout applies the new values in this
        // same pass.
        executeBindingsOn(errorLayout);
    }
    // callback impls
    @Override
    public final void onPositionClick(int sourceId , android.view.View __internalACallbackNonNullArg0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        app.statistics3.StatisticsViewModel presenter = this.presenter;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            // Runs only when a presenter is set at click time; the field is read again on every
            // click.
            presenter.sendRefreshSignal();
        }
    }
    // Listeners
    private final app.ui.click4.PositionClickListener mCallback1;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter.uiEvents.empty
        flag 1 (0x2L): presenter
        flag 2 (0x4L): state
        flag 3 (0x8L): null
    flag mapping end*/
}
