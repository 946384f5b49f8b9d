/*
 * Resolves the data-binding object for one layout of this module. A static table maps the layout
 * resource id to internal id 1. getDataBinder then requires the root view's tag to be the expected
 * layout tag and builds a FilterSheetBindingImpl. Any layout not in the table gives null.
 * collectDependencies lists the base-adapters and core mappers, so the framework can ask them
 * about other layouts.
 */
package cz.garrimex.loterie.rating;

import app.resources2.LayoutIds;

import app.filter.binding.FilterSheetBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the internal ids used in getDataBinder.
    private static final SparseIntArray layoutIdLookup = new SparseIntArray(1);

    static {
        // Internal id 1 matches the single switch case below. Unknown layout ids read back
        // SparseIntArray's default 0.
        layoutIdLookup.put(LayoutIds.iconId, 1);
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
        // 0 here means the layout belongs to another module, and null is returned so the dependent
        // mappers can answer.
        if (internalId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (internalId) {
                case 1:
                    boolean tagMatches;
                    // Only this exact tag is accepted. A tagged root from any other layout throws
                    // IllegalArgumentException.
                    if ("layout/dialog_google_play_rating_0".equals(tag)) {
                        tagMatches = true;
                    } else {
                        tagMatches = false;
                    }
                    if (tagMatches) {
                        return new FilterSheetBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_google_play_rating is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // For a known layout this only checks the first view's tag. No multi-root binding exists
        // here, so the result is always null.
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
