/*
 * Binds one password rule row. The constructor takes the icon and the text from slots 1 and 2,
 * clears their tags and the root's, registers itself on the root and schedules a rebind. The
 * layout has no variable and no observed field, so setVariable rejects every id and each rebind
 * only zeroes the dirty flag.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * item_password_requirement, one password rule row of PasswordRuleAdapter: its icon and its text.
 */
public class RuleItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ruleIcon;

    @NonNull
    public final TextView ruleText;

    public RuleItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots come from the layout's binding tags: root, icon and text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private RuleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ruleIcon = (ImageView) bindings[1];
        this.ruleIcon.setTag(null);
        this.ruleText = (TextView) bindings[2];
        this.ruleText.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value marks bindings as pending; executeBindings later resets it.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so this is never asked to react to a change.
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
