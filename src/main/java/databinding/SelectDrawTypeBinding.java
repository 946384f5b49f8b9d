package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * select_draw_type: the draws of one day (noon, evening...) of which the first draw is picked. The dialog fills the
 * list (drawTypes) itself, so the binding holds the view and no variable.
 */
public class SelectDrawTypeBinding extends ManualEntryBinding {
    @NonNull
    public final RecyclerView drawTypes;

    public SelectDrawTypeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private SelectDrawTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        drawTypes = (RecyclerView) bindings[1];
        setRootTag(root);
    }
}
