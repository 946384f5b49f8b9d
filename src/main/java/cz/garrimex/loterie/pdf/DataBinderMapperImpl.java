/*
 * Turns an inflated layout into its data-binding object for one layout of this module. A static
 * table maps the layout resource id to an internal id. getDataBinder looks that id up, requires
 * the root view's tag to equal the expected layout tag, and builds a BindingImpl. Layouts the
 * table does not hold give null. collectDependencies names the base-adapters mapper and the core
 * module's mapper, so the binding framework can ask them about layouts this mapper does not know.
 */
package cz.garrimex.loterie.pdf;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.lottery.viewmodel.BetPayableException;

import app.databinding2.BindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the internal ids used in getDataBinder.
    private static final SparseIntArray layoutIdLookup = new SparseIntArray(1);

    static {
        // Internal id 1 is the only case in the getDataBinder switch. Any other layout id reads
        // back SparseIntArray's default of 0, which the > 0 test treats as not this module's.
        layoutIdLookup.put(BetPayableException.fragmentPdfReader, 1);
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
        if (internalId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (internalId) {
                case 1:
                    boolean tagMatches;
                    // Only this exact tag is accepted. A tagged root inflated from any other
                    // layout throws instead of returning null.
                    if ("layout/fragment_pdf_reader_0".equals(tag)) {
                        tagMatches = true;
                    } else {
                        tagMatches = false;
                    }
                    if (tagMatches) {
                        return new BindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pdf_reader is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // For a known layout this only demands a tag on the first view. No binding is built from
        // several roots here, so the result is null in every case.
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
