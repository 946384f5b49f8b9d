/*
 * Resolves a binding object for a view inflated from one of five layouts. The layout id is first
 * turned into a local constant through a static lookup, and the root view's tag must then match
 * that layout's tag before its binding class is built. Ids outside the table yield null, and
 * collectDependencies supplies the base adapters mapper as the one further mapper.
 */
package cz.garrimex.loterie.manualcontrol;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the manual entry's data-binding layouts to their binding classes; ids it does not know are left to the other
 * mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder reads as an unknown layout.
   */
  private static final int LAYOUT_INPUTADDON = 1;
  private static final int LAYOUT_SELECTDRAWDATE = 2;
  private static final int LAYOUT_SELECTDRAWTYPE = 3;
  private static final int LAYOUT_SELECTDRAWID = 4;
  private static final int LAYOUT_MANUALCONTROLOVERVIEW = 5;

  private static final SparseIntArray layoutIdLookup = new SparseIntArray();

  static {
    // The table is filled once, when the class loads; each entry pairs a layout resource with its
    // local constant.
    layoutIdLookup.put(cz.garrimex.loterie.R.layout.input_addon, LAYOUT_INPUTADDON);
    layoutIdLookup.put(cz.garrimex.loterie.R.layout.select_draw_date, LAYOUT_SELECTDRAWDATE);
    layoutIdLookup.put(cz.garrimex.loterie.R.layout.select_draw_type, LAYOUT_SELECTDRAWTYPE);
    layoutIdLookup.put(cz.garrimex.loterie.R.layout.select_draw_id, LAYOUT_SELECTDRAWID);
    layoutIdLookup.put(cz.garrimex.loterie.R.layout.manual_control_overview, LAYOUT_MANUALCONTROLOVERVIEW);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if (localizedLayoutId == 0) {
      return null;
    }
    // A bound layout's root carries the tag "layout/<name>_0". A known layout whose root has
    // another tag, or none, falls through to the exception below.
    final Object tag = view.getTag();
    switch (localizedLayoutId) {
      case LAYOUT_INPUTADDON:
        if ("layout/input_addon_0".equals(tag)) {
          return new databinding.InputAddonBinding(bindingComponent, view);
        }
        break;
      case LAYOUT_SELECTDRAWDATE:
        if ("layout/select_draw_date_0".equals(tag)) {
          return new databinding.SelectDrawDateBinding(bindingComponent, view);
        }
        break;
      case LAYOUT_SELECTDRAWTYPE:
        if ("layout/select_draw_type_0".equals(tag)) {
          return new databinding.SelectDrawTypeBinding(bindingComponent, view);
        }
        break;
      case LAYOUT_SELECTDRAWID:
        if ("layout/select_draw_id_0".equals(tag)) {
          return new databinding.SelectDrawIdBinding(bindingComponent, view);
        }
        break;
      case LAYOUT_MANUALCONTROLOVERVIEW:
        if ("layout/manual_control_overview_0".equals(tag)) {
          return new databinding.ManualControlOverviewBinding(bindingComponent, view);
        }
        break;
    }
    throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
  }

  /**
   * Views bound from several roots are not resolved by this mapper: it returns null for every
   * layout id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  /**
   * Reverse lookup from a tag is not offered: every tag gives 0, the same value that the id table
   * uses for an unknown layout.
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
