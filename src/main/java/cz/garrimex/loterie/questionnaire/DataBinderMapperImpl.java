/*
 * Resolves data-binding objects for two layouts of this module, a dialog layout and an item
 * layout. A static table turns each layout resource id into internal id 1 or 2. getDataBinder then
 * checks the root view's tag against that layout's expected tag and builds the matching binding
 * class. Unknown layouts give null, a known layout with an untagged root throws RuntimeException,
 * and a wrong tag throws IllegalArgumentException. collectDependencies lists the base-adapters and
 * core mappers, which answer for layouts outside this table.
 */
package cz.garrimex.loterie.questionnaire;

import rating.RatingLayoutIds;

import app.form.FormBinding;
import app.form.SingleTextBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the internal ids used in getDataBinder.
    private static final SparseIntArray layoutIdLookup = new SparseIntArray(2);

    static {
        // The two entries must stay in step with the switch cases in getDataBinder. An id missing
        // here reads back as 0 and silently yields null.
        layoutIdLookup.put(RatingLayoutIds.dialogRating, 1);
        layoutIdLookup.put(RatingLayoutIds.itemRating, 2);
    }

    @Override
    public List collectDependencies() {
        ArrayList result = new ArrayList(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new cz.garrimex.loterie.core.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int internalId = layoutIdLookup.get(layoutId);
        // Layout ids not in the table give 0, so the method skips straight to the null return.
        if (internalId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (internalId) {
                case 1:
                    boolean dialogTagMatches;
                    // The dialog layout is bound to FormBinding, but only when the tag matches
                    // exactly, for example "layout/dialog_rating_0".
                    if ("layout/dialog_rating_0".equals(tag)) {
                        dialogTagMatches = true;
                    } else {
                        dialogTagMatches = false;
                    }
                    if (dialogTagMatches) {
                        return new FormBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_rating is invalid. Received: " + tag);
                case 2:
                    boolean itemTagMatches;
                    // The item layout is bound to SingleTextBinding. A root tagged with the
                    // dialog's tag would fail here and throw, even though both layouts belong to
                    // this module.
                    if ("layout/item_rating_0".equals(tag)) {
                        itemTagMatches = true;
                    } else {
                        itemTagMatches = false;
                    }
                    if (itemTagMatches) {
                        return new SingleTextBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_rating is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // This only checks that a known layout's first view carries a tag. Multi-root layouts
        // never get a binding here, so every path returns null.
        if (views != null && views.length != 0 && layoutIdLookup.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * The compiler's tag and variable-name tables did not survive; lookups by name find nothing here,
     * and layouts are found through getDataBinder.
     */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
