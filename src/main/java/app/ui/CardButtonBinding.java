/*
 * Binds a card layout holding an image, a button and a text to a DefaultBettingMode variable.
 * Construction maps four views: the card at slot 0, the text at slot 1 and the two id-mapped views
 * at slots 2 and 3. It then calls invalidateAll. The only visible work happens in executeBindings
 * on a full rebind, which puts a string resource into the text view as link text. The model stored
 * by setCardData is not read here and raises no dirty bit.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import app.model.sort.DefaultBettingMode;
import app.resources.OffsetConstants;
import app.resources.StringIds;
import resources.ViewIds;
import app.binding3.TextViewBindings;

public class CardButtonBinding extends ImageTextBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots in the array mapBindings fills: imageView to 2, button to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.imageView, 2);
        sViewsWithIds.put(ViewIds.button, 3);
    }
    /**
     * All bits are set at first; invalidateAll in the constructor replaces this with just the
     * full-rebind bit 0x2.
     */
    private long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    private final MaterialCardView cardView;

    public void setCardData(@androidx.annotation.Nullable DefaultBettingMode Model) {
        this.mModel = Model;
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (OffsetConstants.item == variableId) {
            setCardData((DefaultBettingMode) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object a, int b) {
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long flag0;
        // The flags are copied and cleared under the lock, so a rebind requested while the views
        // are being updated is kept for the next pass.
        synchronized(this) {
            flag0 = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only when bit 0x2 is set, as after invalidateAll: flags 0x2 set the link text,
        // while flags 0 skip it. The false argument is passed straight to
        // TextViewBindings.setLinkText.
        if ((flag0 & 0x2L) != 0x0L) {
            TextView view = this.textView;
            TextViewBindings.setLinkText(view, view.getResources().getString(StringIds.linkText), false);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    public CardButtonBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CardButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must follow the superclass constructor: button from slot 3, image from
        // slot 2, text from slot 1.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.cardView = (MaterialCardView) bindings[0];
        // Tags are cleared only on the card and text views; the id-mapped image and button are not
        // touched here.
        this.cardView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    }
