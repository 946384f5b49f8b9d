/*
 * Maps the one layout of this module to its binding class for the data-binding runtime.
 * collectDependencies returns three further mappers, including the melbeto mapper, for layouts
 * that are not in this table. A resource id goes through a one-entry table first. Only then is the
 * root view's tag compared with the single expected tag before a TabsBinding is built. The
 * multi-view path and the name-based lookups resolve nothing.
 */
package cz.garrimex.loterie.mytickets;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The value is 1, not 0, because a miss in SparseIntArray returns 0.
   */
  private static final int LAYOUT_FRAGMENTMYTICKETSCONTAINER = 1;

  private static final SparseIntArray layoutIdLookup = new SparseIntArray(1);

  static {
    layoutIdLookup.put(app.resources.ids.LayoutIds.FRAGMENT_MY_TICKETS_CONTAINER, LAYOUT_FRAGMENTMYTICKETSCONTAINER);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cz.garrimex.loterie.core.DataBinderMapperImpl());
    result.add(new cz.garrimex.loterie.melbeto.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An id other than FRAGMENT_MY_TICKETS_CONTAINER gives 0 and returns null. That id with tag
    // layout/fragment_my_tickets_container_0 builds a TabsBinding. With any other non-null tag it
    // throws IllegalArgumentException.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTMYTICKETSCONTAINER: {
          if("layout/fragment_my_tickets_container_0".equals(tag)) {
            return new app.tabs.TabsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_tickets_container is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null. Otherwise only the first view's tag is inspected.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so after the tag check the result is always null.
      switch(localizedLayoutId) {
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
    // Returns null for every id, so no binding-variable name is available from this mapper.
    return null;
  }
}
