/*
 * Binds a layout made of a FrameLayout root and one WebView. The layout declares no variables, so
 * the binding only locates the views and keeps its dirty flag in step. After construction, webView
 * in the base class is the only view exposed.
 */
package app.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import app.lottery.ViewIds;

public class WebViewBinding extends WebViewBindingBase   {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // The WebView is found by id into slot 1; slot 0 is the root container, so mapBindings is
        // asked for 2 slots.
        VIEW_IDS.put(ViewIds.webView, 1);
    }
    
    private final FrameLayout container;
    private long dirtyFlags = -1L;
    
    public WebViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
    }

    private WebViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[1]
            );
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int bindingId, Object boundVariable, int fieldId) {
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Returns true for any id without storing the value.
        variableSet = true;
        return variableSet;
    }
    
    @Override
    protected void executeBindings() {
        // There is nothing to push into views; clearing the flag makes hasPendingBindings return
        // false after the first pass.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    
}
