/*
 * Binds a RenameSyndicateViewModel to a scrollable rename form. Three LiveData values drive the
 * views: nameValid enables the submit button, loading disables it and shows the progress bar, and
 * name fills the text field. Each LiveData is observed in its own slot; a change there sets one
 * dirty bit through onFieldChange, and executeBindings re-reads only the values whose bits are
 * set. The submit and clear buttons call saveSyndicate and clearSaveResult through ItemTapListener
 * indices handled in onItemTap.
 */
package app.ui.binding4;

import android.view.View;

/**
 * A binding for the input form inside a scroll view.
 *
 * The input field is bound both ways to the view model's name.
 */
public class ScrollableInputFormBinding extends InputFormBinding implements app.ui.tap.ItemTapListener.ItemTapCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        // Slots 5 and 6 of the seven-slot array from mapBindings are filled from these ids; the
        // other slots come from the views the layout marks for binding.
        viewIds.put(app.resources3.ViewIds.scrollView, 5);
        viewIds.put(app.resources3.ViewIds.inputLayout, 6);
    }

    // views
    private final androidx.core.widget.NestedScrollView scrollView;
    // listeners
    private final android.view.View.OnClickListener clearListener;
    private final android.view.View.OnClickListener submitListener;
    // writes the text of the input field back to the view model's name
    private androidx.databinding.InverseBindingListener textListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // The field's current text is read as a String; if the view model or its name LiveData
            // is null, the edit is dropped.
            String ViewInputFieldget = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputField);
            // viewModel != null
            app.rename.RenameSyndicateViewModel viewModelJavaLangObjectNull = viewModel;
            if (viewModelJavaLangObjectNull != null) {
                // read viewModel.getName()
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = viewModelJavaLangObjectNull.getName();

                if (viewModelName != null) {
                    // MutableLiveData.setValue must run on the main thread, which holds because
                    // text watchers fire there. The new value returns through slot 2 and rebinds
                    // the field, and TextViewBindingAdapter.setText leaves the field alone when
                    // the text is unchanged, which ends the cycle.
                    viewModelName.setValue(ViewInputFieldget);
                }
            }
        }
    };

    // bits 0-2: name valid, loading and name changed; bit 3: view model set; bit 4: rebind all
    private long dirtyFlags = -1L;

    public ScrollableInputFormBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
    }

    private ScrollableInputFormBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 3 is the number of observer slots, matching ids 0 to 2 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
        );
        this.primaryButton.setTag(null);
        this.inputField.setTag(null);
        this.clearButton.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        this.clearListener = new app.ui.tap.ItemTapListener(this, 2);
        this.submitListener = new app.ui.tap.ItemTapListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone stands for a full rebind; it satisfies every mask in executeBindings,
                // so the first bind reads all three LiveData values and attaches the listeners.
                dirtyFlags = 0x10L;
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
        if (app.resources3.BindingVariables.viewModel == variableId) {
            setViewModel((app.rename.RenameSyndicateViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(app.rename.RenameSyndicateViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 is part of masks 0x19, 0x1a and 0x1c, so a new view model re-reads and
            // re-registers all three LiveData values; the listeners are left alone because they
            // need 0x10.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(app.resources3.BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the registrations in executeBindings: 0 is nameValid, 1 loading and 2
        // name. Returning true tells the base class the change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onEnabledChanged((androidx.lifecycle.LiveData<?>) object, fieldId);
            case 1 :
                return onMessageChanged((androidx.lifecycle.MutableLiveData<?>) object, fieldId);
            case 2 :
                return onInputChanged((androidx.lifecycle.MutableLiveData<?>) object, fieldId);
        }
        return false;
    }
    private boolean onEnabledChanged(androidx.lifecycle.LiveData<?> viewModelEnabled, int fieldId) {
        // Only a change of the observed value counts; any other field id returns false and causes
        // no rebind.
        if (fieldId == app.resources3.BindingVariables.value) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onMessageChanged(androidx.lifecycle.MutableLiveData<?> viewModelMessage, int fieldId) {
        if (fieldId == app.resources3.BindingVariables.value) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onInputChanged(androidx.lifecycle.MutableLiveData<?> viewModelName, int fieldId) {
        if (fieldId == app.resources3.BindingVariables.value) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemTap(int index, View view) {
        // While no view model is set both taps are ignored, as is any index other than 1 or 2.
        switch(index) {
            case 1: {
                // viewModel != null
                app.rename.RenameSyndicateViewModel viewModelJavaLangObjectNull = viewModel;
                // viewModel.saveSyndicate()
                if (viewModelJavaLangObjectNull != null) {
                    viewModelJavaLangObjectNull.saveSyndicate();
                }
                break;
            }
            case 2: {
                // viewModel != null
                app.rename.RenameSyndicateViewModel viewModelJavaLangObjectNull1 = viewModel;
                // viewModel.clearSaveResult()
                if (viewModelJavaLangObjectNull1 != null) {
                    viewModelJavaLangObjectNull1.clearSaveResult();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // bind sets fresh bits and gets a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field values
        app.rename.RenameSyndicateViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelNameValid = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelName = null;
        // calculated values
        boolean viewModelNameValidValue = false;
        boolean viewModelLoadingValue = false;
        boolean viewModelLoadingNot = false;
        java.lang.String viewModelNameValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {

                // Each inner mask pairs one value's bit with 0x8 and 0x10: 0x19 for nameValid,
                // 0x1a for loading and 0x1c for name, so a lone LiveData change re-reads only that
                // value.
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getNameValid()
                        viewModelNameValid = viewModel.getNameValid();
                    }
                    // The observer in slot 0 moves to whatever LiveData the view model now
                    // returns, or is dropped when there is none, so later changes come back
                    // through onFieldChange with id 0.
                    updateLiveDataRegistration(0, viewModelNameValid);

                    // viewModel.getNameValid()?.getValue()
                    viewModelNameValidValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNameValid != null ? viewModelNameValid.getValue() : null);
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getLoading()
                        viewModelLoading = viewModel.getLoading();
                    }
                    updateLiveDataRegistration(1, viewModelLoading);

                    // viewModel.getLoading()?.getValue()
                    viewModelLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                    // !viewModel.getLoading()?.getValue()
                    viewModelLoadingNot = androidx.databinding.ViewDataBinding.safeUnbox(!viewModelLoadingValue);
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getName()
                        viewModelName = viewModel.getName();
                    }
                    updateLiveDataRegistration(2, viewModelName);

                    // viewModel.getName()?.getValue()
                    viewModelNameValue = viewModelName != null ? viewModelName.getValue() : null;
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Two steps touch the submit button's enabled state, this one from nameValid and a
            // later one from loading through ViewBindingAdapter.setEnabledState; when both bits
            // are dirty this one runs first.
            this.primaryButton.setEnabled(viewModelNameValidValue);
        }
        // Listeners and the text watcher are attached only on a full rebind; a new view model does
        // not reattach them, because they read the viewModel field when they fire.
        if ((dirtyFlags & 0x10L) != 0) {

            this.primaryButton.setOnClickListener(submitListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, textListener);
            this.clearButton.setOnClickListener(clearListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            app.binding3.ViewBindingAdapter.setEnabledState(this.primaryButton, viewModelLoadingNot);
            app.binding3.ViewBindingAdapter.setVisible(this.progressBar, viewModelLoadingValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, viewModelNameValue);
        }
    }
}
