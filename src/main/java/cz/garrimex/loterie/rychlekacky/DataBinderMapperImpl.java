/*
 * Resolves the data-binding object for one screen layout of this module. A static table maps the
 * layout resource id to internal id 1. getDataBinder checks that the root view's tag is the
 * expected layout tag and returns a ScreenBindingImpl. Unknown layouts give null.
 * collectDependencies lists three other mappers, the base-adapters, core and ticket UI ones, which
 * the binding framework can consult for layouts this mapper does not hold.
 */
package cz.garrimex.loterie.rychlekacky;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding5.ScreenBindingImpl;

import app.quickgame.web.QuickGameLayoutIds;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the internal ids used in getDataBinder.
    private static final SparseIntArray layoutIdLookup = new SparseIntArray(1);

    static {
        // Internal id 1 is the only switch case. Any other layout id reads back SparseIntArray's
        // default 0 and is treated as not this module's.
        layoutIdLookup.put(QuickGameLayoutIds.fragmentRychleKacky, 1);
    }

    @Override
    public List collectDependencies() {
        // The capacity of 3 matches the three mappers added below. The ticket UI mapper is listed
        // here in addition to the base-adapters and core ones.
        ArrayList result = new ArrayList(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new cz.garrimex.loterie.core.DataBinderMapperImpl());
        result.add(new cz.garrimex.loterie.ticketui.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int internalId = layoutIdLookup.get(layoutId);
        // A 0 lookup skips all tag checks and returns null.
        if (internalId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (internalId) {
                case 1:
                    boolean tagMatches;
                    // Only this exact tag passes. A tagged root from another layout throws
                    // IllegalArgumentException rather than returning null.
                    if ("layout/fragment_rychle_kacky_0".equals(tag)) {
                        tagMatches = true;
                    } else {
                        tagMatches = false;
                    }
                    if (tagMatches) {
                        return new ScreenBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_rychle_kacky is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // For a known layout this only insists that the first view is tagged. No binding is made
        // from several roots, so null comes back every time.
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
