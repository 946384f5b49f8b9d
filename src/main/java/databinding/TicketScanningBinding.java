/*
 * Holds the scan screen's views from four mapped binding slots. It wraps the close button in the
 * Header and Toolbar holders, so callers reach it as header.toolbar.buttonClose. It has no
 * variables: setVariable always returns false, executeBindings does nothing and hasPendingBindings
 * always reports false.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * ticket_scanning: the scan screen. TicketScanningFragment wires the views itself, so the binding holds the views
 * (the header's close button, the camera's preview, the flash button) and no variable.
 */
public class TicketScanningBinding extends ViewDataBinding {

    /** The header's toolbar, as the fragment reaches its close button. */
    public static final class Toolbar {
        @NonNull
        public final View buttonClose;

        Toolbar(View buttonClose) {
            this.buttonClose = buttonClose;
        }
    }

    public static final class Header {
        @NonNull
        public final Toolbar toolbar;

        Header(Toolbar toolbar) {
            this.toolbar = toolbar;
        }
    }

    @NonNull
    public final Header header;

    @NonNull
    public final ImageView barcodeView;

    @NonNull
    public final ImageButton imageButtonFlash;

    public TicketScanningBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private TicketScanningBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 1 is the close button, slot 2 the preview image and slot 3 the flash button. The
        // holders are built once here and never replaced.
        header = new Header(new Toolbar((View) bindings[1]));
        barcodeView = (ImageView) bindings[2];
        imageButtonFlash = (ImageButton) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // invalidateAll only requests a rebind, and executeBindings is empty, so that rebind
        // changes no view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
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
    }
}
