/*
 * Maps three layout ids to their view-binding classes and hands every other id to the mappers
 * returned by collectDependencies. A resource id is first turned into a small local constant
 * through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then compared with the one tag string
 * expected for that layout before the binding is built. Lookups by tag string or variable id are
 * not supported here and return 0 or null.
 */
package cz.garrimex.loterie.generators;

import app.ids2.DimenIds;

import app.view.binding.ScreenBindingImpl;
import app.view.binding.FooterBindingImpl;
import app.view.binding.WebViewBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not handled by this class.
   */
  private static final int LAYOUT_FRAGMENTLAZYBRAIN = 1;

  private static final int LAYOUT_FRAGMENTPHOTOHELPER = 2;

  private static final int LAYOUT_MERGELAZYBRAINERRORLAYOUT = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(DimenIds.fragmentLazyBrain, LAYOUT_FRAGMENTLAZYBRAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(DimenIds.fragmentPhotoHelper, LAYOUT_FRAGMENTPHOTOHELPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(DimenIds.mergeLazyBrainErrorLayout, LAYOUT_MERGELAZYBRAINERRORLAYOUT);
  }

  @Override
  public List collectDependencies() {
    // These three mappers cover layouts outside this class's table, for which the getDataBinder
    // methods below return null.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cz.garrimex.loterie.core.DataBinderMapperImpl());
    result.add(new cz.garrimex.loterie.ticketui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View view,
      int layoutId) {
    // Example: a layoutId equal to DimenIds.fragmentPhotoHelper maps to 2, and a tag of
    // "layout/fragment_photo_helper_0" then yields a WebViewBindingImpl. An id that is not in the
    // table maps to 0, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout from this table whose root view has no tag is an error, not a miss, so it throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTLAZYBRAIN: {
          if("layout/fragment_lazy_brain_0".equals(tag)) {
            return new ScreenBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lazy_brain is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHOTOHELPER: {
          if("layout/fragment_photo_helper_0".equals(tag)) {
            return new WebViewBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photo_helper is invalid. Received: " + tag);
        }
        case  LAYOUT_MERGELAZYBRAINERRORLAYOUT: {
          if("layout/merge_lazy_brain_error_layout_0".equals(tag)) {
            // FooterBindingImpl takes an array of root views, so the single view is wrapped in a
            // one-element array.
            return new FooterBindingImpl(mapper, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for merge_lazy_brain_error_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views,
      int layoutId) {
    // Null or empty input returns null before the lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only the merge layout is handled for several root views, so the other two known ids fall
      // through to null here.
      switch(localizedLayoutId) {
        case  LAYOUT_MERGELAZYBRAINERRORLAYOUT: {
          if("layout/merge_lazy_brain_error_layout_0".equals(tag)) {
            return new FooterBindingImpl(mapper, views);
          }
          throw new IllegalArgumentException("The tag for merge_lazy_brain_error_layout is invalid. Received: " + tag);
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
    return null;
  }
}
