/*
 * Maps the six layouts of this module to their generated binding classes. A layout id is turned
 * into a case number, the root view's tag is checked against the one expected string, and the
 * matching binding is constructed. Unknown ids return null, and collectDependencies names the base
 * adapters mapper as the other mapper to consult.
 */
package cz.garrimex.loterie.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.includes.CoordinatorToolbarBinding;
import app.includes.ListItemCardBinding;
import app.includes.ListItemLayoutCardBinding;
import app.includes.PreviousNextBinding;
import app.includes.ProgressOverlayItemBinding;
import app.includes.SimpleFrameBinding;
import app.res2.LayoutIds;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Values run from 1 to 6. SparseIntArray.get returns 0 for an absent key, and the lookups below
   * treat 0 as unknown.
   */
  private static final SparseIntArray layoutIdToCode = new SparseIntArray(6);

  // Maps layout resource ids to the case numbers used below
  static {
    layoutIdToCode.put(LayoutIds.base_adapter_layout, 1);
    layoutIdToCode.put(LayoutIds.base_layout, 2);
    layoutIdToCode.put(LayoutIds.layout_webview_nav, 3);
    layoutIdToCode.put(LayoutIds.merge_error_layout, 4);
    layoutIdToCode.put(LayoutIds.merge_error_layout_inverse, 5);
    layoutIdToCode.put(LayoutIds.merge_transparent_loading_overlay, 6);
  }

  @Override
  public List collectDependencies() {
    ArrayList list = new ArrayList<>(1);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return list;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    // Only ids put in the table reach the switch. Any other id, for example one from the drawinfo
    // module, falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag cannot be matched, so it throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Example: a view tagged "layout/base_adapter_layout_0" under id base_adapter_layout
          // gets a SimpleFrameBinding. The same id with any other tag throws
          // IllegalArgumentException, and the message includes the received tag.
          if ("layout/base_adapter_layout_0".equals(tag)) {
            return new SimpleFrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for base_adapter_layout is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/base_layout_0".equals(tag)) {
            return new CoordinatorToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for base_layout is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/layout_webview_nav_0".equals(tag)) {
            return new PreviousNextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_webview_nav is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/merge_error_layout_0".equals(tag)) {
            // Codes 4 to 6 build bindings that take a view array, so the single root view is
            // wrapped as a one-element array.
            return new ListItemCardBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for merge_error_layout is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/merge_error_layout_inverse_0".equals(tag)) {
            return new ListItemLayoutCardBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for merge_error_layout_inverse is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/merge_transparent_loading_overlay_0".equals(tag)) {
            return new ProgressOverlayItemBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for merge_transparent_loading_overlay is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so a null or empty array returns null instead of throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only codes 4 to 6 are handled here. Ids mapped to 1, 2 or 3 fall out of the switch and
      // return null, even with a correct tag.
      switch(localizedLayoutId) {
        case  4: {
          if ("layout/merge_error_layout_0".equals(tag)) {
            return new ListItemCardBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for merge_error_layout is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/merge_error_layout_inverse_0".equals(tag)) {
            return new ListItemLayoutCardBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for merge_error_layout_inverse is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/merge_transparent_loading_overlay_0".equals(tag)) {
            return new ProgressOverlayItemBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for merge_transparent_loading_overlay is invalid. Received: " + tag);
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
    // Returns null for every id, so no binding variable name can be looked up through this mapper.
    return null;
  }
}
