/*
 * Resolves homepage layouts to their data binding classes. A static table turns a layout resource
 * id into an index from 1 to 8. Each getDataBinder switches on that index, checks the root view's
 * tag against the one expected layout and builds the matching binding, while layouts absent from
 * the table return null. collectDependencies supplies further mappers, and the name-based lookups
 * return nothing.
 */
package cz.garrimex.loterie.homepage;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.homepage.LayoutIds;

import app.home.binding.ListScreenView;
import app.home.binding.HomeCardView;
import app.home.binding.ItemTitleView;
import app.home.binding.HomeBannerView;
import app.home.binding.HomeTileView;
import app.home.binding.HomeHeaderView;
import app.home.binding.HomepageObveNorItemBinding;
import app.home.binding.HomepageItemCommonMergeBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the local binding indices used below.
    private static final SparseIntArray layoutIds = new SparseIntArray(8);

    static {
        // Indices must stay in step with the switch cases below; an id never put here reads back
        // as 0, the SparseIntArray default, which both getDataBinder methods treat as unknown.
        layoutIds.put(LayoutIds.mainLayout, 1);
        layoutIds.put(LayoutIds.dialogLayout, 2);
        layoutIds.put(LayoutIds.itemLayout, 3);
        layoutIds.put(LayoutIds.headerLayout, 4);
        layoutIds.put(LayoutIds.footerLayout, 5);
        layoutIds.put(LayoutIds.cardLayout, 6);
        layoutIds.put(LayoutIds.sheetLayout, 7);
        layoutIds.put(LayoutIds.toolbarLayout, 8);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Layouts not mapped here are left to these four mappers, matching the capacity of 4. The obvenor and user
        // mappers are not in this build yet; androidx.databinding.DataBinderMapperImpl loads them by package name.
        ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(4);
        // A new list and new mapper instances are built on every call; nothing is cached here.
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mappers.add(new cz.garrimex.loterie.core.DataBinderMapperImpl());
        return mappers;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: LayoutIds.itemLayout reads 3, so the tag must be
        // "layout/item_homepage_fixed_1x0dot5_0" and an ItemTitleView wraps the view; an unmapped
        // id reads 0 and skips straight to null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // For a mapped layout a missing tag is an error, not a miss: it throws
            // RuntimeException instead of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    // Tags are compared with equals, so a tag from any other layout, or any other
                    // object, throws IllegalArgumentException naming the expected layout.
                    if ("layout/fragment_homepage_0".equals(tag)) {
                        return (ViewDataBinding) (new ListScreenView(component, view));
                    }
                    throw new IllegalArgumentException("The tag for fragment_homepage is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/item_homepage_fit_image_0".equals(tag)) {
                        return (ViewDataBinding) (new HomeCardView(component, view));
                    }
                    throw new IllegalArgumentException("The tag for item_homepage_fit_image is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/item_homepage_fixed_1x0dot5_0".equals(tag)) {
                        return (ViewDataBinding) (new ItemTitleView(component, view));
                    }
                    throw new IllegalArgumentException("The tag for item_homepage_fixed_1x0dot5 is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/item_homepage_fixed_1x1_0".equals(tag)) {
                        return (ViewDataBinding) (new HomeBannerView(component, view));
                    }
                    throw new IllegalArgumentException("The tag for item_homepage_fixed_1x1 is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/item_homepage_fixed_1x2_0".equals(tag)) {
                        return (ViewDataBinding) (new HomeTileView(component, view));
                    }
                    throw new IllegalArgumentException("The tag for item_homepage_fixed_1x2 is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/item_homepage_fixed_2x1_0".equals(tag)) {
                        return (ViewDataBinding) (new HomeHeaderView(component, view));
                    }
                    throw new IllegalArgumentException("The tag for item_homepage_fixed_2x1 is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/item_homepage_golden_wheel_0".equals(tag)) {
                        return (ViewDataBinding) (new HomepageObveNorItemBinding(component, view));
                    }
                    throw new IllegalArgumentException("The tag for item_homepage_golden_wheel is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/merge_homepage_item_common_0".equals(tag)) {
                        // The merge binding's constructor takes an array of roots, so the single
                        // view is wrapped in a one-element array.
                        return (ViewDataBinding) (new HomepageItemCommonMergeBinding(component, new View[]{view}));
                    }
                    throw new IllegalArgumentException("The tag for merge_homepage_item_common is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids missing from the table, since each index from 1 to 8 has a
        // case that returns or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
                                         int layoutId) {
        // Null or empty input returns null before the lookup, which keeps views[0] below in range.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first root's tag is checked; the rest go to the binding as they are.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                // Only index 8, the merge layout, is built from several roots; indices 1 to 7
                // match no case and fall through to null.
                case 8: {
                    if ("layout/merge_homepage_item_common_0".equals(tag)) {
                        return (ViewDataBinding) (new HomepageItemCommonMergeBinding(component, views));
                    }
                    throw new IllegalArgumentException("The tag for merge_homepage_item_common is invalid. Received: " + tag);
                }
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
        // Returns null for every id, so this mapper turns no binding variable id into a name.
        return null;
    }
}
