/*
 * Turns a data-binding layout id and an inflated root view into the generated binding for four
 * layouts. A static SparseIntArray maps the global ids from LayoutIds to local constants.
 * getDataBinder switches on that constant, checks the root view's tag and constructs the binding.
 * Ids outside the table yield null. The multi-view overload and the name lookups also yield null.
 * collectDependencies names two further mappers: one from the base adapters library and one from
 * the core module.
 */
package cz.garrimex.loterie.branches;

import app.branches.LayoutIds;

import ui.binding.ListLayoutBinding;
import ui.binding.BranchHeaderBinding;
import ui.binding.BranchOpeningHoursBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
     * only mean "not one of these layouts".
     */
    private static final int LAYOUT_FRAGMENTBRANCHESDETAIL = 1;
    private static final int LAYOUT_FRAGMENTBRANCHESMAP = 2;
    private static final int LAYOUT_ITEMBRANCHHEADER = 3;
    private static final int LAYOUT_ITEMBRANCHOPENINGHOURS = 4;
    private static final SparseIntArray layoutIds = new SparseIntArray(4);
    static  {
        // The table is filled once at class load, before any getDataBinder call can read it.
        layoutIds.put(LayoutIds.fragment_branches_detail, LAYOUT_FRAGMENTBRANCHESDETAIL);
        layoutIds.put(LayoutIds.fragment_branches_map, LAYOUT_FRAGMENTBRANCHESMAP);
        layoutIds.put(LayoutIds.item_branch_header, LAYOUT_ITEMBRANCHHEADER);
        layoutIds.put(LayoutIds.item_branch_opening_hours, LAYOUT_ITEMBRANCHOPENINGHOURS);
    }
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new cz.garrimex.loterie.core.DataBinderMapperImpl());
        return result;
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, an id from another module gives 0, skips the whole block and ends in null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A root without a tag cannot be matched to a layout variant, so it throws here
            // instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_FRAGMENTBRANCHESDETAIL: {
                    // The tag must equal the layout name plus the "_0" suffix exactly. A known id
                    // paired with any other tag throws IllegalArgumentException, and the message
                    // names the tag received.
                    if("layout/fragment_branches_detail_0".equals(tag)) {
                        return new ListLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_branches_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTBRANCHESMAP: {
                    if("layout/fragment_branches_map_0".equals(tag)) {
                        return new ui.binding.MapLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_branches_map is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMBRANCHHEADER: {
                    if("layout/item_branch_header_0".equals(tag)) {
                        return new BranchHeaderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_branch_header is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMBRANCHOPENINGHOURS: {
                    if("layout/item_branch_opening_hours_0".equals(tag)) {
                        return new BranchOpeningHoursBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_branch_opening_hours is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        // Null or empty input returns here, which also guarantees that views[0] exists below.
        if(views == null || views.length == 0) {
            return  null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked, and no case builds a binding, so a tagged
            // array still ends in null.
            final Object tag = views[0].getTag();
            if(tag == null) {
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
        return null;
    }
}
