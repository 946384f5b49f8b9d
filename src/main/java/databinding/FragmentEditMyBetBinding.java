/*
 * Holds the edited terminal bet's list, whose root view is the RecyclerView itself, and applies
 * the belowListPadding variable to it. setBelowListPadding stores the value and, when it is not
 * null, changes only the list's bottom padding. The view model variable is accepted without
 * anything being bound from it.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import spacing.ListPadding;

/**
 * fragment_edit_my_terminal_bet: the edited terminal bet's rows (recyclerView, filled by the fragment), with the space
 * of the variable belowListPadding under its last row.
 */
public class FragmentEditMyBetBinding extends ManualEntryBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentEditMyBetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // The layout's root is the list, so it is cast rather than looked up by id.
        recyclerView = (RecyclerView) root;
        setRootTag(root);
    }

    @Nullable
    private ListPadding belowListPadding;

    @Nullable
    public ListPadding getBelowListPadding() {
        return belowListPadding;
    }

    public void setBelowListPadding(@Nullable ListPadding padding) {
        belowListPadding = padding;
        // A null padding is stored but leaves the list's current padding unchanged.
        if (padding == null) return;
        recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(),
                recyclerView.getPaddingRight(), padding.getBottom());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for the viewModel id, claiming that variable without using it.
        return variableId == app.res2.BR.viewModel;
    }
}
