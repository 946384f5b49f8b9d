/*
 * Binds a preferences panel inside a NestedScrollView to a PrefsViewModel and forwards its two
 * button taps to the model. The constructor resolves seven views, creates two ItemTapListener
 * instances with ids 2 and 1, and requests a pass. That pass, triggered by the 0x2 bit, attaches
 * them to confirmButton and closeButton. Taps come back through onItemTap, which reads the current
 * model at tap time, so a later setModel redirects taps without rebinding the listeners.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.BindingVariables;
import app.resources3.ViewIds;
import app.settings.viewmodel.PrefsViewModel;
import app.ui.tap.ItemTapListener;

public class ScrollButtonsBinding extends ButtonBarBinding implements ItemTapListener.ItemTapCallback {


    private static final ViewDataBinding.IncludedLayouts includes = null;


    private static final SparseIntArray viewsWithIds = new SparseIntArray();


    static {
        // Only slots 3 to 6 are looked up by id. Slots 1 and 2 (the two buttons) and slot 0 (the
        // scroll view) are not in this map.
        viewsWithIds.put(ViewIds.prefsDetail, 3);
        viewsWithIds.put(ViewIds.prefsLabel, 4);
        viewsWithIds.put(ViewIds.prefsValue, 5);
        viewsWithIds.put(ViewIds.prefsFooter, 6);
    }

    /**
     * Bit 0x1 marks a model change and bit 0x2 a full invalidation. Starting at -1 reports pending
     * work until the first pass.
     */
    private long dirtyFlags = -1;


    private final NestedScrollView scrollView;


    /**
     * Built with id 2 and attached to confirmButton, so a confirm tap reaches the id 2 branch of
     * onItemTap.
     */
    private final View.OnClickListener cancelClickListener;


    /**
     * Built with id 1 and attached to closeButton, so a close tap reaches the id 1 branch of
     * onItemTap.
     */
    private final View.OnClickListener confirmClickListener;


    public ScrollButtonsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }


    @Override
    protected boolean onFieldChange(int i, Object localFieldObj, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object  variable) {
        // Answers to the viewModel variable id, not model; any other id returns false.
        if (BindingVariables.viewModel == variableId) {
            setModel((PrefsViewModel) variable);
        } else {
            return false;
        }
        return true;
    }


    /**
     * Sets bit 0x1 and requests a rebind. executeBindings acts only on 0x2, so the pass this
     * causes does not reattach the listeners.
     */
    public void setModel(@Nullable PrefsViewModel item) {
        this.model = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);

        super.requestRebind();
    }

    @Override
    public final void onItemTap(int id, View view) {
        // Id 1 (closeButton) calls notifyUpdated and id 2 (confirmButton) calls saveAndNotify; any
        // other id does nothing.
        switch(id) {
            case 1: {
                // Copied to a local so the null check and the call use the same reference even if
                // setModel runs in between. With no model, the tap is ignored.
                final PrefsViewModel model = this.model;


                if (model != null) {
                    model.notifyUpdated();
                }
                break;
            }
            case 2: {
                final PrefsViewModel model = this.model;


                if (model != null) {
                    model.saveAndNotify();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Listeners are set only on a full invalidation, which the constructor triggers once.
        if ((dirtyFlags & 0x2L) != 0) {
            this.confirmButton.setOnClickListener(this.cancelClickListener);
            this.closeButton.setOnClickListener(this.confirmClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }


    /**
     * Slot 2 becomes confirmButton and slot 1 closeButton. The text view slots match viewsWithIds:
     * label 4, value 5, detail 3, footer 6.
     */
    private ScrollButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.confirmButton.setTag(null);
        this.closeButton.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        // Both listeners are created before invalidateAll, so they exist when the requested pass
        // attaches them.
        this.cancelClickListener = new ItemTapListener(this, 2);
        this.confirmClickListener = new ItemTapListener(this, 1);

        invalidateAll();
    }


}
