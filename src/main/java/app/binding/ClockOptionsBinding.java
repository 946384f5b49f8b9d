/*
 * Binds the clock-skin picker layout. Five clickable views under a NestedScrollView each get a
 * PositionClickListener carrying its own source id, and onItemClick turns that id into a refresh
 * or a skin choice on the SkinPickerViewModel. The constructor resolves the views from
 * mapBindings, creates the listeners and calls invalidateAll, and the resulting 0x2 flag makes
 * executeBindings attach them. Setting the view model only marks 0x1 and requests a rebind,
 * because the view model is read at click time and no view has to change.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.click.PositionClickListener;
import app.navigation3.LayoutOffsets;
import app.selbelor.stastnedatum.SkinPickerViewModel;
import app.zodiac.ZodiacWidgetType;

public class ClockOptionsBinding extends ActionButtonsBinding implements PositionClickListener.ItemClickCallback {

    /**
     * There are no included layouts and no views looked up by id, so mapBindings finds each view
     * by its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final NestedScrollView scrollRoot;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Bit 0x1 means the view model was set, and bit 0x2 means a full rebind was requested.
     * Starting at -1 keeps hasPendingBindings true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ClockOptionsBinding(DataBindingComponent bindingComponent, View root) {
        // There are six slots: index 0 is the scroll root, and 1 to 5 are the clickable views
        // handed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ClockOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (AppCompatImageButton) bindings[1]
            , (Button) bindings[5]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[3]
        );
        // Clears the binding tags that mapBindings used to find each view.
        this.primaryButton.setTag(null);
        this.iconButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.scrollRoot = (NestedScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // Source ids follow creation order, not view order: mCallback2 carries 5 and mCallback3
        // carries 2, so the view-to-action mapping depends on both this block and executeBindings.
        mCallback2 = new PositionClickListener(this, 5);
        mCallback3 = new PositionClickListener(this, 2);
        mCallback4 = new PositionClickListener(this, 3);
        mCallback5 = new PositionClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so a pending 0x1 is dropped; executeBindings never
            // reads 0x1 anyway.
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
        // Any other id returns false so the caller knows this layout has no such variable. A value
        // for this id that is not a SkinPickerViewModel throws ClassCastException.
        if (LayoutOffsets.viewModel == variableId) {
            setViewModel((SkinPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SkinPickerViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(LayoutOffsets.viewModel);
        // The requested rebind finds only 0x1 set and changes no view; onItemClick reads the field
        // directly when a click arrives.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind. They hold this binding rather than the
        // view model, so a new view model needs no new listener.
        if ((dirtyFlags & 0x2L) != 0) {

            // The resulting mapping is: primaryButton sends 4 (astronomical clock), iconButton 1
            // (refresh), secondaryButton 5 (zodiac), leftIcon 2 (astronomical clock) and rightIcon
            // 3 (zodiac).
            this.primaryButton.setOnClickListener(mCallback5);
            this.iconButton.setOnClickListener(mCallback1);
            this.secondaryButton.setOnClickListener(mCallback2);
            this.leftIcon.setOnClickListener(mCallback3);
            this.rightIcon.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Read once into a local. While no view model is set, every click does nothing.
        final SkinPickerViewModel ViewModel = this.viewModel;
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (ViewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Ids outside 1 to 5 match no case and are ignored.
            switch(sourceId) {
                case 1: {
                    ViewModel.refresh();
                    break;
                }
                case 2: {
                    ViewModel.selectSkin(ZodiacWidgetType.ASTRONOMICAL_CLOCK);
                    break;
                }
                case 3: {
                    ViewModel.selectSkin(ZodiacWidgetType.ZODIAC);
                    break;
                }
                case 4: {
                    ViewModel.selectSkin(ZodiacWidgetType.ASTRONOMICAL_CLOCK);
                    break;
                }
                case 5: {
                    ViewModel.selectSkin(ZodiacWidgetType.ZODIAC);
                    break;
                }
            }
        }
    }
}
