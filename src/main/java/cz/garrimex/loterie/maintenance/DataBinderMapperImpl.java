/*
 * Maps two layouts of this module to their binding classes and names two other mappers for
 * everything else. getDataBinder turns a layout id into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the expected string and builds the
 * binding. Ids missing from the table yield null, leaving them to other mappers such as those
 * returned by collectDependencies.
 */
package cz.garrimex.loterie.maintenance;

import resources.LayoutIds;

import app.ui.binding.CardBinding;
import app.ui.binding.TicketItemBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats 0 as not handled here.
   */
  private static final int LAYOUT_FRAGMENTHARDINFO = 1;

  private static final int LAYOUT_FRAGMENTSOFTINFO = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_hard_info, LAYOUT_FRAGMENTHARDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_soft_info, LAYOUT_FRAGMENTSOFTINFO);
  }

  /**
   * The two mappers returned here cover layouts this class does not know: the data binding base
   * adapters and another DataBinderMapperImpl.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cz.garrimex.loterie.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // Example: fragment_soft_info maps to 2, so a root view tagged layout/fragment_soft_info_0
    // gets a CardBinding. An unknown layout id maps to 0, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a layout listed here, an untagged root view is an error rather than a miss, so the
      // method throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTHARDINFO: {
          if("layout/fragment_hard_info_0".equals(tag)) {
            return new TicketItemBinding(component, view);
          }
          // The tag must match exactly; any other value for a listed layout throws
          // IllegalArgumentException naming the tag received.
          throw new IllegalArgumentException("The tag for fragment_hard_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSOFTINFO: {
          if("layout/fragment_soft_info_0".equals(tag)) {
            return new CardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_soft_info is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty arrays return null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A missing tag on a listed layout throws, and every
      // other path returns null.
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
