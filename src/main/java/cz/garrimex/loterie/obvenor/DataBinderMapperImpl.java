/*
 * Resolves the three ObveNor layouts to their data binding classes. A static table maps each
 * layout resource id to an index, and getDataBinder checks the root view's tag for that index and
 * builds the binding, or throws on a wrong or missing tag. Unmapped layouts and every multi-root
 * request produce null, and the base-adapters and core mappers are listed as dependencies.
 */
package cz.garrimex.loterie.obvenor;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.obvenor.ObveNorLayoutIds;

import goldenwheelbindings.ObveNorBinding;
import goldenwheelbindings.ObveNorAnonymousLayoutBinding;
import goldenwheelbindings.ObveNorCoinItemBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the local binding indices used below.
    private static final SparseIntArray layoutIds = new SparseIntArray(3);

    static {
        // Indices 1 to 3 feed the switch in getDataBinder; any other layout id reads 0 from the
        // array and is treated as not handled here.
        layoutIds.put(ObveNorLayoutIds.fragmentLayout, 1);
        layoutIds.put(ObveNorLayoutIds.coinItemLayout, 2);
        layoutIds.put(ObveNorLayoutIds.anonymousLayout, 3);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Builds a fresh list and fresh mapper instances on each call.
        ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(2);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mappers.add(new cz.garrimex.loterie.core.DataBinderMapperImpl());
        return mappers;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: ObveNorLayoutIds.coinItemLayout reads 2, so a view tagged
        // "layout/item_golden_wheel_coin_0" yields an ObveNorCoinItemBinding, while that layout
        // with any other tag throws IllegalArgumentException.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    if ("layout/fragment_golden_wheel_0".equals(tag)) {
                        return (ViewDataBinding) (new ObveNorBinding(component, view));
                    }
                    throw new IllegalArgumentException("The tag for fragment_golden_wheel is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/item_golden_wheel_coin_0".equals(tag)) {
                        return (ViewDataBinding) (new ObveNorCoinItemBinding(component, view));
                    }
                    throw new IllegalArgumentException("The tag for item_golden_wheel_coin is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/layout_golden_wheel_anonymus_0".equals(tag)) {
                        return (ViewDataBinding) (new ObveNorAnonymousLayoutBinding(component, view));
                    }
                    throw new IllegalArgumentException("The tag for layout_golden_wheel_anonymus is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
                                         int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        // For a mapped layout the first root must still carry a tag or RuntimeException is thrown;
        // every other path ends in null, as no case here builds a binding from several roots.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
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
        // Returns null for every id; no binding variable names are known to this mapper.
        return null;
    }
}
