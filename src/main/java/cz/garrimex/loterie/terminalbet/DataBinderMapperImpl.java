/*
 * Resolves the binding class for each layout of this module. getDataBinder maps the layout id to a
 * local index through layoutIds, then uses the root view's tag to tell one resource-folder variant
 * of a layout from another (for example portrait and landscape) and builds the matching binding. A
 * layout id this mapper does not know returns null, which leaves it to the mappers that
 * getDataBinders lists. getDataBinderForViews covers the one layout whose binding takes several
 * root views. Lookups by tag name or by BR id give back only 0 or null.
 */
package cz.garrimex.loterie.terminalbet;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import terminalbetres.DataBindingIds;
import terminalbetbinding.DialogTerminalLoyaltyCardBinding;
import terminalbetbinding.FragmentEditMyTerminalBetBinding;
import terminalbetbinding.FragmentMyTerminalDetailBinding;
import terminalbetbinding.FragmentMyTerminalDetailLandBinding;
import terminalbetbinding.FragmentMyTerminalListBinding;
import terminalbetbinding.FragmentTerminalBetCodeBinding;
import terminalbetbinding.FragmentTerminalBetCodeLandBinding;
import terminalbetbinding.FragmentTerminalBetOverviewBinding;
import terminalbetbinding.ItemTerminalBetHeaderBinding;
import terminalbetbinding.ItemTerminalBetPreviewBinding;
import terminalbetbinding.ItemTerminalBetStepBinding;
import terminalbetbinding.LayoutMyTerminalBetsEmptyBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the local indices used in the switches below
  private static final SparseIntArray layoutIds = new SparseIntArray(10);

  static {
    // Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
    // only mean "not a layout of this module".
    layoutIds.put(DataBindingIds.DIALOG_TERMINAL_LOYALTY_CARD, 1);
    layoutIds.put(DataBindingIds.FRAGMENT_EDIT_MY_TERMINAL_BET, 2);
    layoutIds.put(DataBindingIds.FRAGMENT_MY_TERMINAL_DETAIL, 3);
    layoutIds.put(DataBindingIds.FRAGMENT_MY_TERMINAL_LIST, 4);
    layoutIds.put(DataBindingIds.FRAGMENT_TERMINAL_BET_CODE, 5);
    layoutIds.put(DataBindingIds.FRAGMENT_TERMINAL_BET_OVERVIEW, 6);
    layoutIds.put(DataBindingIds.ITEM_TERMINAL_BET_HEADER, 7);
    layoutIds.put(DataBindingIds.ITEM_TERMINAL_BET_PREVIEW, 8);
    layoutIds.put(DataBindingIds.ITEM_TERMINAL_BET_STEP, 9);
    layoutIds.put(DataBindingIds.LAYOUT_MY_TERMINAL_BETS_EMPTY, 10);
  }

  @Override
  public List<DataBinderMapper> getDataBinders() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cz.garrimex.loterie.core.DataBinderMapperImpl());
    result.add(new cz.garrimex.loterie.loyalty.DataBinderMapperImpl());
    result.add(new cz.garrimex.loterie.melbeto.DataBinderMapperImpl());
    result.add(new cz.garrimex.loterie.retailtransition.DataBinderMapperImpl());
    result.add(new cz.garrimex.loterie.subscriptions.DataBinderMapperImpl());
    result.add(new cz.garrimex.loterie.ticketui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module is not in layoutIds, so it yields 0; the check below is
    // skipped and the method returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names the resource folder and the layout file, e.g.
      // "layout-land/fragment_my_terminal_detail_0". Only this tag tells apart variants that share
      // one layout id.
      final Object tag = view.getTag();
      if(tag == null) {
        // A view without a tag is treated as an error rather than as an unknown layout.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/dialog_terminal_loyalty_card_0".equals(tag)) {
            return new DialogTerminalLoyaltyCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_terminal_loyalty_card is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_edit_my_terminal_bet_0".equals(tag)) {
            return new FragmentEditMyTerminalBetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_my_terminal_bet is invalid. Received: " + tag);
        }
        case  3: {
          // Index 3 has two variants. The tag "layout-land/fragment_my_terminal_detail_0" gives
          // the Land binding, and "layout/fragment_my_terminal_detail_0" gives the default one.
          // The tags are compared by exact equality, so the order of the checks does not matter.
          if ("layout-land/fragment_my_terminal_detail_0".equals(tag)) {
            return new FragmentMyTerminalDetailLandBinding(component, view);
          }
          if ("layout/fragment_my_terminal_detail_0".equals(tag)) {
            return new FragmentMyTerminalDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_terminal_detail is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_my_terminal_list_0".equals(tag)) {
            return new FragmentMyTerminalListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_terminal_list is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_terminal_bet_code_0".equals(tag)) {
            return new FragmentTerminalBetCodeBinding(component, view);
          }
          // Same two-variant pattern as index 3, with the default variant tested first.
          if ("layout-land/fragment_terminal_bet_code_0".equals(tag)) {
            return new FragmentTerminalBetCodeLandBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terminal_bet_code is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_terminal_bet_overview_0".equals(tag)) {
            return new FragmentTerminalBetOverviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terminal_bet_overview is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/item_terminal_bet_header_0".equals(tag)) {
            return new ItemTerminalBetHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_terminal_bet_header is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/item_terminal_bet_preview_0".equals(tag)) {
            return new ItemTerminalBetPreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_terminal_bet_preview is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/item_terminal_bet_step_0".equals(tag)) {
            return new ItemTerminalBetStepBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_terminal_bet_step is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/layout_my_terminal_bets_empty_0".equals(tag)) {
            // This binding's constructor takes an array of root views, so the single view is
            // wrapped in a one-element array.
            return new LayoutMyTerminalBetsEmptyBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_my_terminal_bets_empty is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinderForViews(DataBindingComponent component, View[] views,
      int layoutId) {
    // Returns null for a null or empty array before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked; the other views are passed to the binding as
      // they are.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only index 10 is handled here. Any other registered index ends at the null return below.
      switch(localizedLayoutId) {
        case  10: {
          if ("layout/layout_my_terminal_bets_empty_0".equals(tag)) {
            return new LayoutMyTerminalBetsEmptyBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_my_terminal_bets_empty is invalid. Received: " + tag);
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
    // Returns null for every id.
    return null;
  }
}
