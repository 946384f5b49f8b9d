/*
 * Binds the error row from two inputs: a ProductPageErrorItem set through setVariable and an
 * ErrorPresentation set through its own setter. A single dirty boolean replaces flag bits. Each
 * setter and invalidateAll set it and request a rebind, and executeBindings clears it before
 * writing the views. The retry button and progress bar always take opposite visibilities from the
 * item's loading state, while the message needs both inputs.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding3.TextViewBindings;
import app.binding3.ViewBindingAdapter;
import app.resources3.BR;
import app.state.ErrorPresentation;
import app.syndicate5.ProductPageErrorItem;

/**
 * The product page's error row (item_product_page_syndicate_error): the message of the sections
 * that failed to load, and retry (hidden, with a progress bar, while they load again).
 */
public class ProductPageErrorBinding extends ViewDataBinding {

    @NonNull
    public final TextView messageView;
    @NonNull
    public final Button retryButton;
    @NonNull
    public final ProgressBar progressBar;

    private ErrorPresentation errorPresentation;
    private ProductPageErrorItem item;
    /**
     * Starts true so hasPendingBindings reports work before any setter has run.
     */
    private boolean dirty = true;

    public ProductPageErrorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are found by tag: root, message, retry button and progress bar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ProductPageErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        messageView = (TextView) bindings[1];
        messageView.setTag(null);
        retryButton = (Button) bindings[2];
        retryButton.setTag(null);
        progressBar = (ProgressBar) bindings[3];
        progressBar.setTag(null);
        setRootTag(root);
    }

    public ErrorPresentation getErrorPresentation() {
        return errorPresentation;
    }

    public void setErrorPresentation(ErrorPresentation errorPresentation) {
        this.errorPresentation = errorPresentation;
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Uses the item id of app.resources3.BR; the error presentation has no id here and can
        // only come through setErrorPresentation.
        if (BR.item != variableId) return false;
        item = (ProductPageErrorItem) variable;
        dirty = true;
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Cleared before the views are written, so a setter called afterwards marks the binding
        // pending again.
        dirty = false;
        // loading is false for a null item, so a missing item shows retry and hides the progress
        // bar.
        boolean loading = item != null && item.getLoading();
        ViewBindingAdapter.setVisible(retryButton, !loading);
        ViewBindingAdapter.setVisible(progressBar, loading);
        // The message needs the item's throwable and the presentation's description mapping; if
        // either input is missing the text keeps its earlier value.
        if (item != null && errorPresentation != null) {
            TextViewBindings.setErrorText(messageView, item.getThrowable(), errorPresentation.getDescriptionMapping());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }
}
