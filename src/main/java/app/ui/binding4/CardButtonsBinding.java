/*
 * Binds a card to a SystemBoardItem; the card holds two image buttons, two text views and a
 * separator. The item's editable flag is passed to the visibility of both buttons. The constructor
 * resolves views through mapBindings, and invalidateAll then marks a full rebind.
 * setItemViewModel, or setVariable with the MODEL id, stores the item and marks it dirty. The
 * queued executeBindings reads the flags, clears them and applies visibility.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding3.ViewBindingAdapter;
import app.resources3.BindingVariables;
import app.resources3.ViewIds;
import app.ticket.items.SystemBoardItem;

public class CardButtonsBinding extends PriceSheetBinding {

    /**
     * There are no included layouts; viewIds maps the ids of three views to their slots in the
     * bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        includes = null;
        viewIds = new android.util.SparseIntArray();
        viewIds.put(ViewIds.cardTextPrimary, 3);
        viewIds.put(ViewIds.cardSeparator, 4);
        viewIds.put(ViewIds.cardTextSecondary, 5);
    }
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardView;
    // variables
    private long dirtyFlags = -1L;
    public CardButtonsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array: slots 3 to 5 come from viewIds, and slots 0 to 2
        // come from tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    private CardButtonsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so slot 5 is passed
        // before slot 4. A localFieldCount of 0 means no observable fields are registered.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[4]
            );
        // Only the tag-located views have their tags cleared; the views in slots 3 to 5 were found
        // by id.
        this.closeButton.setTag(null);
        this.infoButton.setTag(null);
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-rebind bit 0x2 and schedules the first
        // pass.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can mark this binding dirty.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the MODEL id is accepted. A value that is not a SystemBoardItem fails the cast. Any
        // other id returns false, so the caller knows the variable does not belong here.
        if (BindingVariables.MODEL == variableId) {
            setItemViewModel((SystemBoardItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemViewModel(@Nullable SystemBoardItem ItemViewModel) {
        this.viewModel = ItemViewModel;
        synchronized(this) {
            // Bit 0x1 marks the model as changed; setting the same item again still triggers a
            // rebind.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.MODEL);
        // requestRebind schedules executeBindings rather than running it, so several setter calls
        // before the next frame fold into one pass.
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so bits that a setter sets during
        // the pass survive for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SystemBoardItem viewModel = this.viewModel;
        // viewModel.isEditable()
        boolean viewModelEditable = false;

        // The 0x3 mask matches either a new model or a full rebind. Example: a null model leaves
        // editable false, so both buttons receive false; an editable item sends true to both.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((viewModel) != (null)) {
                // read viewModel.getEditable()
                viewModelEditable = viewModel.getEditable();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setVisible(this.closeButton, viewModelEditable);
            ViewBindingAdapter.setVisible(this.infoButton, viewModelEditable);
        }
    }
}
