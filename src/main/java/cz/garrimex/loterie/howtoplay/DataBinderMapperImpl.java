/*
 * Resolves data-binding objects for six how-to-play layouts. A static table maps each layout
 * resource ID to a small local code. getDataBinder looks the ID up, checks the root view's tag,
 * and builds the binding class for that code. Any ID outside the table yields null.
 * collectDependencies supplies the shared mappers that sit beside this one.
 */
package cz.garrimex.loterie.howtoplay;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.lottery.ui3.LayoutIds;

import app.databinding3.ButtonItemBinding;
import app.databinding3.CardBinding;
import app.databinding3.CounterBinding;
import app.databinding3.LotteryItemBinding;
import app.databinding3.RecyclerFragmentBinding;
import app.databinding3.TextItemBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means the
   * layout is not one of these six.
   */
  private static final int LAYOUT_FRAGMENTHOWTOPLAY = 1;

  private static final int LAYOUT_ITEMHOWTOPLAYGAMEPLANS = 2;

  private static final int LAYOUT_ITEMHOWTOPLAYPRIZEEXPANDED = 3;

  private static final int LAYOUT_ITEMHOWTOPLAYPRIZETAB = 4;

  private static final int LAYOUT_ITEMHOWTOPLAYPRIZETITLE = 5;

  private static final int LAYOUT_ITEMHOWTOPLAYSTEP = 6;

  /**
   * Filled once in the static block below and only read afterwards, keyed by resource IDs from
   * LayoutIds.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_how_to_play, LAYOUT_FRAGMENTHOWTOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_how_to_play_game_plans, LAYOUT_ITEMHOWTOPLAYGAMEPLANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_how_to_play_prize_expanded, LAYOUT_ITEMHOWTOPLAYPRIZEEXPANDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_how_to_play_prize_tab, LAYOUT_ITEMHOWTOPLAYPRIZETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_how_to_play_prize_title, LAYOUT_ITEMHOWTOPLAYPRIZETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_how_to_play_step, LAYOUT_ITEMHOWTOPLAYSTEP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: an ID missing from the table gives 0, skips the tag check, and falls through to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout requires a tagged root; an untagged view throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTHOWTOPLAY: {
          // Only the tag ending in _0 is accepted. Any other tag on a known layout throws, naming
          // the layout and the tag it received.
          if ("layout/fragment_how_to_play_0".equals(tag)) {
            // The binding class names do not follow the layout names; here fragment_how_to_play
            // produces a RecyclerFragmentBinding.
            return new RecyclerFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_how_to_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOWTOPLAYGAMEPLANS: {
          if ("layout/item_how_to_play_game_plans_0".equals(tag)) {
            // item_how_to_play_game_plans maps to ButtonItemBinding.
            return new ButtonItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_how_to_play_game_plans is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOWTOPLAYPRIZEEXPANDED: {
          if ("layout/item_how_to_play_prize_expanded_0".equals(tag)) {
            // item_how_to_play_prize_expanded maps to TextItemBinding.
            return new TextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_how_to_play_prize_expanded is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOWTOPLAYPRIZETAB: {
          if ("layout/item_how_to_play_prize_tab_0".equals(tag)) {
            // item_how_to_play_prize_tab maps to CardBinding.
            return new CardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_how_to_play_prize_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOWTOPLAYPRIZETITLE: {
          if ("layout/item_how_to_play_prize_title_0".equals(tag)) {
            // item_how_to_play_prize_title maps to LotteryItemBinding.
            return new LotteryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_how_to_play_prize_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOWTOPLAYSTEP: {
          if ("layout/item_how_to_play_step_0".equals(tag)) {
            // item_how_to_play_step maps to CounterBinding.
            return new CounterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_how_to_play_step is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. For a known layout a missing tag throws; every
      // other path ends by returning null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity matches the three mappers of the whole app. The ticketui module's mapper is not in this
    // build yet and has no line here; androidx.databinding.DataBinderMapperImpl loads it by package name.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // A new list is built on each call: the androidx base adapters mapper first, then the core
    // module's mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cz.garrimex.loterie.core.DataBinderMapperImpl());
    return result;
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
