/*
 * Binds the content screen's icon, title and count text to the error carried by a
 * TorlaLinNumbersItem, using mappings from an ErrorPresentation. setViewModel and setState each
 * set their own dirty bit and request a rebind. executeBindings then reads
 * viewModel.state.throwable and the three mappings and hands each pair to an image or text binding
 * adapter. No LiveData is observed, so a change inside the view model reaches the views only when
 * a variable is set again or the binding is invalidated.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.draw.model.TorlaLinNumbersItem;
import app.di4.IdResources;
import app.state.ErrorPresentation;

public class ContentBinding2 extends ContentBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 12 are found by id. Slots 0 to 3 (root, icon, count text, title) come from
     * binding tags, which the constructor then clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(IdResources.contentSubtitle, 4);
        sViewsWithIds.put(IdResources.contentSpinner, 5);
        sViewsWithIds.put(IdResources.contentRecycler, 6);
        sViewsWithIds.put(IdResources.contentDivider, 7);
        sViewsWithIds.put(IdResources.contentSecondaryButton, 8);
        sViewsWithIds.put(IdResources.contentProgress, 9);
        sViewsWithIds.put(IdResources.contentActionButton, 10);
        sViewsWithIds.put(IdResources.contentGroup, 11);
        sViewsWithIds.put(IdResources.contentEmptyGroup, 12);
    }

    public ContentBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }
    private ContentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observed fields, so onFieldChange never has anything to handle. Slot order
        // is not parameter order; for example, title is slot 3 and count text is slot 2.
        super(bindingComponent, root, 0
            , (Button) bindings[10]
            , (Button) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (Group) bindings[12]
            , (Group) bindings[11]
            , (AppCompatImageView) bindings[1]
            , (ProgressBar) bindings[9]
            , (RecyclerView) bindings[6]
            , (AppCompatSpinner) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (View) bindings[7]
            );
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.titleText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // Leaves only flag 2 (0x4) set, so the first pass binds all three views even before either
        // variable arrives.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 9 selects the state and id 8 the view model; any other id returns false with nothing
        // stored.
        if (9 == variableId) {
            setState((ErrorPresentation) variable);
        }
        else if (8 == variableId) {
            setViewModel((TorlaLinNumbersItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(ErrorPresentation state) {
        this.mState = state;
        synchronized(this) {
            // Sets flag 1 (0x2). All three bits trigger the same refresh in executeBindings, so
            // which bit is set matters only to hasPendingBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setViewModel(TorlaLinNumbersItem viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.state.ThrowableMessageMapper stateDescriptionMapping = null;
        app.state.ThrowableMessageMapper stateHeadlineMapping = null;
        app.state.ThrowableCodeMapper stateIconMapping = null;
        app.draw.model.ErrorResult viewModelState1 = null;
        app.state.ErrorPresentation state = this.mState;
        java.lang.Throwable throwable = null;
        app.draw.model.TorlaLinNumbersItem viewModel = this.mViewModel;

        // All three flags share mask 0x7, so setting either variable recomputes every output.
        // Nulls fall through: a null view model gives a null throwable, a null state gives null
        // mappings, and the adapters receive those nulls as they are.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState1 = viewModel.getState();
                }


            if (state != null) {
                // read state.descriptionMapping
                stateDescriptionMapping = state.getDescriptionMapping();
                // read state.headlineMapping
                stateHeadlineMapping = state.getHeadlineMapping();
                // read state.iconMapping
                stateIconMapping = state.getIconMapping();
            }


            if (viewModelState1 != null) {
                // read viewModel.state.throwable
                throwable = viewModelState1.getThrowable();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Each adapter gets the same throwable with a different mapping: the icon mapping for
            // the image, the headline mapping for titleText and the description mapping for
            // countText.
            app.binding3.ImageViewBindings.setErrorImage(this.iconView, throwable, stateIconMapping);
            app.binding3.TextViewBindings.setErrorText(this.titleText, throwable, stateHeadlineMapping);
            app.binding3.TextViewBindings.setErrorText(this.countText, throwable, stateDescriptionMapping);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): state
        flag 2 (0x4L): null
    flag mapping end*/
}
