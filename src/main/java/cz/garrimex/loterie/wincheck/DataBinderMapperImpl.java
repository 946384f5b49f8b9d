/*
 * Resolves data-binding classes for this module's layouts. A layout resource id is turned into a
 * small index through the static table, and the index picks the binding class after the root
 * view's tag is checked against that layout's expected tag string. Single-view lookups cover all
 * twenty-one layouts; the array form, used for layouts with several root views, handles only the
 * merge layout at index 21. Layouts outside the table give null, so a caller that combines mappers
 * can ask the ones listed by collectDependencies. Name-based lookups return nothing from this
 * class.
 */
package cz.garrimex.loterie.wincheck;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import layouts.LayoutIds;

import databinding.FragmentOutageBinding;
import databinding.FragmentWincheckBinding2;
import databinding.ItemAddonMatchingNumbersBinding;
import databinding.ItemAddonMatchingNumbersWinBinding;
import databinding.ItemAddonWinInfoBoxBinding;
import databinding.ItemCheckNextBinding;
import databinding.ItemDoubleSetBinding;
import databinding.ItemDoubleSetHeaderBinding;
import databinding.ItemDrawHeaderBinding;
import databinding.ItemInProgressResultBinding;
import databinding.ItemJackpotBannerBinding;
import databinding.ItemLossResultBinding;
import databinding.ItemMatchingNumbersHeaderBinding;
import databinding.ItemNoGuaranteeBinding;
import databinding.ItemPowerSpinSetHeaderBinding;
import databinding.ItemPowerSpinSetResultBinding;
import databinding.ItemR6GameResultBinding;
import databinding.ItemSingleSetBinding;
import databinding.ItemSingleSetHeaderBinding;
import databinding.ItemWinResultBinding;
import databinding.MergeWincheckCriticalErrorLayoutBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the local indices used by getDataBinder.
  private static final SparseIntArray layoutIds = new SparseIntArray(21);

  static {
    // The static block runs once at class load; the capacity of 21 equals the number of entries,
    // so the table never grows. Indices run from 1 to 21, with none at 0.
    layoutIds.put(LayoutIds.fragmentOutage, 1);
    layoutIds.put(LayoutIds.fragmentWincheck, 2);
    layoutIds.put(LayoutIds.itemAddonMatchingNumbers, 3);
    layoutIds.put(LayoutIds.itemAddonMatchingNumbersWin, 4);
    layoutIds.put(LayoutIds.itemAddonWinInfoBox, 5);
    layoutIds.put(LayoutIds.itemCheckNext, 6);
    layoutIds.put(LayoutIds.itemDoubleSet, 7);
    layoutIds.put(LayoutIds.itemDoubleSetHeader, 8);
    layoutIds.put(LayoutIds.itemDrawHeader, 9);
    layoutIds.put(LayoutIds.itemInProgressResult, 10);
    layoutIds.put(LayoutIds.itemJackpotBanner, 11);
    layoutIds.put(LayoutIds.itemLossResult, 12);
    layoutIds.put(LayoutIds.itemMatchingNumbersHeader, 13);
    layoutIds.put(LayoutIds.itemNoGuarantee, 14);
    // Keys and indices must stay in step with the switch in both getDataBinder methods: indices 15
    // and 16 pick the header and result bindings checked against the power spin set tags.
    layoutIds.put(LayoutIds.itemBraraRexSetHeader, 15);
    layoutIds.put(LayoutIds.itemBraraRexSetResult, 16);
    layoutIds.put(LayoutIds.itemR6GameResult, 17);
    layoutIds.put(LayoutIds.itemSingleSet, 18);
    layoutIds.put(LayoutIds.itemSingleSetHeader, 19);
    layoutIds.put(LayoutIds.itemWinResult, 20);
    layoutIds.put(LayoutIds.mergeWincheckCriticalErrorLayout, 21);
  }

  /**
   * Builds a new list on each call, holding the base-adapters mapper and then the core, solbevio
   * and rating mappers, so a merging caller can consult those too.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers of the whole app. The drawinfo and ticketui modules'
    // mappers are not in this build yet and have no line here; androidx.databinding.DataBinderMapperImpl
    // loads them by package name.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cz.garrimex.loterie.core.DataBinderMapperImpl());
    result.add(new cz.garrimex.loterie.solbevio.DataBinderMapperImpl());
    result.add(new cz.garrimex.loterie.rating.DataBinderMapperImpl());
    return result;
  }

  /**
   * Worked case: layoutId LayoutIds.itemJackpotBanner gives index 11. A root tagged
   * "layout/item_jackpot_banner_0" yields ItemJackpotBannerBinding, and any other tag throws
   * IllegalArgumentException naming the layout and the tag received. An id not in the table
   * returns null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, and the > 0 test treats that as a layout not
    // handled here.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root has no tag is an error rather than an unknown layout, so it
      // throws RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, compared with equals, and builds its binding
      // from component and view; a tag with any other suffix is rejected.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/fragment_outage_0".equals(tag)) {
            return new FragmentOutageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_outage is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_wincheck_0".equals(tag)) {
            return new FragmentWincheckBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wincheck is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/item_addon_matching_numbers_0".equals(tag)) {
            return new ItemAddonMatchingNumbersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_addon_matching_numbers is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/item_addon_matching_numbers_win_0".equals(tag)) {
            return new ItemAddonMatchingNumbersWinBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_addon_matching_numbers_win is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/item_addon_win_info_box_0".equals(tag)) {
            return new ItemAddonWinInfoBoxBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_addon_win_info_box is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/item_check_next_0".equals(tag)) {
            return new ItemCheckNextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_check_next is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/item_double_set_0".equals(tag)) {
            return new ItemDoubleSetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_double_set is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/item_double_set_header_0".equals(tag)) {
            return new ItemDoubleSetHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_double_set_header is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/item_draw_header_0".equals(tag)) {
            return new ItemDrawHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_draw_header is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/item_in_progress_result_0".equals(tag)) {
            return new ItemInProgressResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_in_progress_result is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/item_jackpot_banner_0".equals(tag)) {
            return new ItemJackpotBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_jackpot_banner is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/item_loss_result_0".equals(tag)) {
            return new ItemLossResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_loss_result is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/item_matching_numbers_header_0".equals(tag)) {
            return new ItemMatchingNumbersHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_matching_numbers_header is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/item_no_guarantee_0".equals(tag)) {
            return new ItemNoGuaranteeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_no_guarantee is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/item_power_spin_set_header_0".equals(tag)) {
            return new ItemPowerSpinSetHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_power_spin_set_header is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/item_power_spin_set_result_0".equals(tag)) {
            return new ItemPowerSpinSetResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_power_spin_set_result is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/item_r6_game_result_0".equals(tag)) {
            return new ItemR6GameResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_r6_game_result is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/item_single_set_0".equals(tag)) {
            return new ItemSingleSetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_single_set is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/item_single_set_header_0".equals(tag)) {
            return new ItemSingleSetHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_single_set_header is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/item_win_result_0".equals(tag)) {
            return new ItemWinResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_win_result is invalid. Received: " + tag);
        }
        // The merge layout's binding takes an array of root views, so the single view is wrapped
        // in a one-element array.
        case  21: {
          if ("layout/merge_wincheck_critical_error_layout_0".equals(tag)) {
            return new MergeWincheckCriticalErrorLayoutBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for merge_wincheck_critical_error_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids not in the table; every known index either returns or throws
    // above.
    return null;
  }

  /**
   * Used when a layout inflates to several root views. A null or empty array returns null before
   * the table is read, and the tag is taken from the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only index 21 is handled here; a known single-root layout such as index 11 falls through
      // the switch and returns null.
      switch(localizedLayoutId) {
        case  21: {
          if ("layout/merge_wincheck_critical_error_layout_0".equals(tag)) {
            return new MergeWincheckCriticalErrorLayoutBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for merge_wincheck_critical_error_layout is invalid. Received: " + tag);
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

  /**
   * Gives null for any id passed, so binding variable ids from this module carry no readable name
   * here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
