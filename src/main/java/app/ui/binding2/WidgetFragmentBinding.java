/*
 * Binds the widget page. The constructor takes the web view from slot 1 and the loader image from
 * slot 2, clears their tags and the root's, registers itself on the root and schedules a rebind.
 * setVariable accepts no id, so imageModel can only be set through setImageModel, which stores it
 * without requesting a rebind. No expression reads it, and executeBindings only clears the dirty
 * flag.
 */
package app.ui.binding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.state.ErrorPresentation;

/**
 * fragment_widget (WidgetFragment): the widget page's web view and the loader image shown while it loads, and the image
 * model the fragment sets. (WebImageBindingBase, its given base, waits on app.bravovel.BravoVelViewModel, still out.)
 */
public class WidgetFragmentBinding extends ViewDataBinding {

    @NonNull
    public final WebView webView;
    @NonNull
    public final ImageView imageViewLoader;
    @Nullable
    protected ErrorPresentation imageModel;

    public WidgetFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tag-mapped slots: root at 0, web view at 1, loader image at 2. The casts below
        // fail with ClassCastException if the layout puts another view type there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private WidgetFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.webView = (WebView) bindings[1];
        this.imageViewLoader = (ImageView) bindings[2];
        this.imageViewLoader.setTag(null);
        this.webView.setTag(null);
        ((View) bindings[0]).setTag(null);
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
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    public void setImageModel(@Nullable ErrorPresentation imageModel) {
        // Null is accepted and clears the stored model.
        this.imageModel = imageModel;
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
