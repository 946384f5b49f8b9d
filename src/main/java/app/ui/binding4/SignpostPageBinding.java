/*
 * Binds the signpost page, whose only content is the included signpost. The constructor maps two
 * slots, takes the included binding from slot 1, clears the root's tag and registers the child as
 * contained. Each binding hook forwards to that child, so the signpost and its pair of columns
 * decide whether the page has work pending.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cz.garrimex.loterie.R;

/**
 * The signpost page of how syndicates work's carousel (layout_s, SignPostFragment) and my syndicates' add sheet
 * (dialog_add_syndicate): the included signpost (layout_signpost), which SignpostViewBinder wires to the view model.
 */
public class SignpostPageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(2);
    static {
        // Slot 0 is the root that holds the include, and slot 1 receives the signpost's binding.
        includes.setIncludes(0, new String[]{"layout_signpost"}, new int[]{1}, new int[]{R.layout.layout_signpost});
    }

    @NonNull
    public final SignpostLayoutBinding layoutSignPost;

    public SignpostPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, null));
    }

    private SignpostPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layoutSignPost = (SignpostLayoutBinding) bindings[1];
        ((View) bindings[0]).setTag(null);
        setContainedBinding(layoutSignPost);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The page takes no variables; callers set what they need on layoutSignPost.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        executeBindingsOn(layoutSignPost);
    }

    @Override
    public boolean hasPendingBindings() {
        return layoutSignPost.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        layoutSignPost.invalidateAll();
    }
}
