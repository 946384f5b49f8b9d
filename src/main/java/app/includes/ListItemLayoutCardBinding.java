/*
 * Shows an error layout item in which all four views, the action button included, follow the view
 * model's error flag LiveData, while its error LiveData and the content model's mappers set the
 * icon and both texts. Unlike the card item, the flag and the error are read and re-registered
 * under separate masks, so a change to one LiveData leaves the other untouched. Setters and
 * observers set dirty bits under the lock and schedule a rebind; clicking the action button calls
 * onRetry on the view model.
 */
package app.includes;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding3.ImageViewBindings;
import app.binding3.TextViewBindings;
import app.binding3.ViewBindingAdapter;
import callback.ClickCallback;
import res.BR;
import app.state.ErrorPresentation;
import app.state.LifecycleScreen;
import app.state.ThrowableCodeMapper;
import app.state.ThrowableMessageMapper;

/**
 * Layout error item. All four views follow the error flag, and the error throwable sets icon and
 * texts. No retry visibility mapper is read.
 */
public class ListItemLayoutCardBinding extends ListItemLayoutBinding implements ClickCallback.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final View.OnClickListener actionClickListener;
    /**
     * Dirty bits: 0x1 error flag changed, 0x2 error changed, 0x4 content model set, 0x8 view model
     * set, 0x10 full invalidate.
     */
    private long mDirtyFlags = -1L;

    /**
     * Four mapped slots, all found by tag because both lookup tables are null; the binding spans
     * several root views.
     */
    public ListItemLayoutCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots,
                mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }

    private boolean onChangeViewModelError(LiveData liveData, int fieldId) {
        switch (fieldId) {
            case BR.state: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelErrorVisible(LiveData liveData, int fieldId) {
        switch (fieldId) {
            // Only BR.state marks the flag bit; true makes the base class schedule a rebind, and
            // other ids are ignored.
            case BR.state: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int _localFieldId, Object object, int fieldId) {
        switch (_localFieldId) {
            case 0 :
                // Local field 0 is the error flag and 1 is error state, matching the registration
                // slots in executeBindings.
                return onChangeViewModelErrorVisible((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelError((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // An unknown id returns false and leaves both models unchanged; a value of the wrong type
        // throws ClassCastException.
        if (BR.errorPresentation == variableId) {
            setContentModel((ErrorPresentation) value);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((LifecycleScreen) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LifecycleScreen ViewModel) {
        // The model is stored before the dirty bit so the scheduled rebind sees it; 0x8 selects
        // every read in executeBindings.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setContentModel(@Nullable ErrorPresentation ContentModel) {
        // 0x4 selects the mapper reads and the error read but not the flag read, since the content
        // model does not affect visibility.
        this.contentModel = ContentModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.errorPresentation);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // action
        LifecycleScreen viewModel = this.viewModel;
        // Without a view model the click does nothing.
        if (viewModel != null) {
            // action
            viewModel.onRetry();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the setters' lock, so bits set while the views update are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ErrorPresentation contentModel = this.contentModel;
        ThrowableMessageMapper contentModelHeadlineMapping = null;
        Throwable viewModelErrorStateGetValue = null;
        LiveData viewModelErrorState = null;
        ThrowableMessageMapper contentModelDescriptionMapping = null;
        boolean viewModelErrorVisibleGetValue = false;
        LiveData viewModelErrorVisible = null;
        LifecycleScreen viewModel = this.viewModel;
        ThrowableCodeMapper contentModelIconMapping = null;
        Boolean viewModelErrorVisibleGetValue1 = null;
        long dirtyFlagsAnd1e = dirtyFlags & 0x1eL;

        // Example: only 0x1 set (flag changed) skips the mapper reads; the mappers stay null but
        // are used only under the same mask.
        if((dirtyFlagsAnd1e) != 0) {


                if(contentModel != null) {
                    // read contentModel.headlineMapping
                    contentModelHeadlineMapping = contentModel.getHeadlineMapping();
                    // read contentModel.descriptionMapping
                    contentModelDescriptionMapping = contentModel.getDescriptionMapping();
                    // read contentModel.iconMapping
                    contentModelIconMapping = contentModel.getIconMapping();
                }
        }
        if((dirtyFlags & 0x1fL) != 0) {

                // Error flag is read under 0x19 and error under 0x1e, so a change to one LiveData
                // neither rereads nor re-registers the other. Example: only 0x2 set skips the
                // error flag read.
                if((dirtyFlags & 0x19L) != 0) {

                        // A null view model leaves the LiveData null, and registering null in slot
                        // 0 drops the previous observer.
                        if (viewModel != null) {
                            // read viewModel.errorVisible
                            viewModelErrorVisible = viewModel.getErrorVisible();
                        }
                        updateLiveDataRegistration(0, viewModelErrorVisible);


                        if(viewModelErrorVisible != null) {
                            // try to unbox nullable
                            viewModelErrorVisibleGetValue1 = (java.lang.Boolean) viewModelErrorVisible.getValue();
                        }
                    // A null LiveData or a null value counts as no error.
                    viewModelErrorVisibleGetValue = ViewDataBinding.safeUnbox(viewModelErrorVisibleGetValue1);
                }
                if((dirtyFlags & 0x1eL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.errorState
                            viewModelErrorState = viewModel.getErrorState();
                        }
                        // Slot 1 observes the error; as with slot 0, null from a missing view
                        // model removes the old observer.
                        updateLiveDataRegistration(1, viewModelErrorState);


                        if(viewModelErrorState != null) {
                            // read viewModel.errorState.value
                            viewModelErrorStateGetValue = (java.lang.Throwable) viewModelErrorState.getValue();
                        }
                }
        }
        // The final click listener is attached only on a full invalidate, which the constructor
        // starts with.
        if ((dirtyFlags & 0x10L) != 0) {
            this.actionButton.setOnClickListener(this.actionClickListener);
        }
        // Same mask as the flag read, so the default false from a skipped read never reaches the
        // views. Example: only 0x2 set skips this block and keeps the current visibility.
        if ((dirtyFlags & 0x19L) != 0) {
            // The action button uses the same error flag as the other three views.
            ViewBindingAdapter.setVisible(this.actionButton, viewModelErrorVisibleGetValue);
                ViewBindingAdapter.setVisible(this.iconView, viewModelErrorVisibleGetValue);
                ViewBindingAdapter.setVisible(this.titleView, viewModelErrorVisibleGetValue);
                ViewBindingAdapter.setVisible(this.subtitleView, viewModelErrorVisibleGetValue);
        }
        if ((dirtyFlagsAnd1e) != 0) {
            // A null throwable or null mappers, from a missing model, are passed unchanged to the
            // binding helpers.
            ImageViewBindings.setErrorImage(this.iconView, viewModelErrorStateGetValue,
                    contentModelIconMapping);
            TextViewBindings.setErrorText(this.titleView, viewModelErrorStateGetValue,
                    contentModelDescriptionMapping);
            TextViewBindings.setErrorText(this.subtitleView, viewModelErrorStateGetValue,
                    contentModelHeadlineMapping);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after any setter
            // or LiveData change.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x10, which every mask in executeBindings includes.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    private ListItemLayoutCardBinding(@NonNull DataBindingComponent component, @NonNull View[] roots,
            @NonNull Object[] bindings) {
        // Two local fields, one per observed LiveData. mapBindings order is icon 0, subtitle 1,
        // title 2, button 3, reordered here to the superclass parameters.
        super(component, roots[0], 2,
                (Button) bindings[3],
                (AppCompatImageView) bindings[0],
                (TextView) bindings[2],
                (TextView) bindings[1]
        );
        // Clears the tags used while mapping; setRootTag then attaches this binding to each root
        // view.
        this.actionButton.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.setRootTag(roots);
        // listeners
        this.actionClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }
}
