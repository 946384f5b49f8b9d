/*
 * Binds the about-app layout's four buttons to a LinkViewModel. The constructor maps the root and
 * the buttons and marks the binding dirty. setVariable stores the model under BR.viewModel and
 * requests a rebind. executeBindings then gives each button a listener on that model: terms calls
 * loadLink, privacy calls share, personal data calls retry and cookies calls copy. A single dirty
 * bit covers the one variable, and no observable fields are watched.
 */
package app.info.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.link.LinkViewModel;
import app.res2.BR;

/**
 * fragment_about_app (AboutAppFragment): the terms, privacy, personal-data and cookies buttons, each
 * handing its tap to the view model set as {@code viewModel}.
 */
public class FragmentAboutAppBinding extends ViewDataBinding {

    public final Button termsButton;
    public final Button privacyButton;
    public final Button personDataButton;
    public final Button cookiesButton;

    protected LinkViewModel viewModel;

    public FragmentAboutAppBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings looks for 5 tagged views: the root at index 0 and the four buttons at
        // indexes 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private FragmentAboutAppBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.termsButton = (Button) bindings[1];
        this.termsButton.setTag(null);
        this.privacyButton = (Button) bindings[2];
        this.privacyButton.setTag(null);
        this.personDataButton = (Button) bindings[3];
        this.personDataButton.setTag(null);
        this.cookiesButton = (Button) bindings[4];
        this.cookiesButton.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            this.viewModel = (LinkViewModel) variable;
            synchronized(this) {
                // OR-ing in bit 1 keeps any other pending bits, though this binding defines only
                // the one.
                mDirtyFlags |= 0x1L;
            }
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        final LinkViewModel model = viewModel;
        // With no model set, binding stops here and each button keeps whatever listener it already
        // had.
        if (model == null) {
            return;
        }
        termsButton.setOnClickListener(v -> model.loadLink());
        privacyButton.setOnClickListener(v -> model.share());
        personDataButton.setOnClickListener(v -> model.retry());
        // Each lambda captures this model, so a model set later is used only after the next
        // executeBindings.
        cookiesButton.setOnClickListener(v -> model.copy());
    }

    /**
     * Every bit starts set, so the binding is pending until invalidateAll narrows the flags to bit
     * 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
