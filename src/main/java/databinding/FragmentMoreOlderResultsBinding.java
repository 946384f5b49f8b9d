/*
 * Holds the web view of the more-older-results page and binds no variable. The dirty flag only
 * records that the single, empty binding pass has not yet run: invalidateAll sets it and schedules
 * a pass, and executeBindings clears it.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


/**
 * fragment_more_older_results, the drawinfo mapper's layout of the more-older-results page: the web view of
 * all results (BraraDexWebViewFragment).
 */
public class FragmentMoreOlderResultsBinding extends ViewDataBinding {

    @NonNull
    public final WebView webView;

    public FragmentMoreOlderResultsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, no include or id table: slot 0 is the root and slot 1 the web view, both
        // found by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private FragmentMoreOlderResultsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.webView = (WebView) bindings[1];
        // The tag that led mapBindings to the view is no longer needed once the field holds it.
        this.webView.setTag(null);
        setRootTag(root);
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
        // True from construction until the first pass runs, and again after each invalidateAll.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
