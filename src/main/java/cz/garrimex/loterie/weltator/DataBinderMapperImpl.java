/*
 * Maps layout resource ids of this module to generated data-binding classes, so that a view
 * inflated from one of these layouts gets its binding object. A static SparseIntArray first turns
 * the resource id into a small local id, then getDataBinder switches on that local id and checks
 * the view's root tag before building the binding. Layouts that this mapper does not own come back
 * as null. collectDependencies names the mappers of the other modules that this one depends on.
 * All state is static and filled once in the class initializer, so lookups need no set-up call.
 */
package cz.garrimex.loterie.weltator;

import app.lottery.LayoutIds;

import app.databinding.layout.TicketFragmentBindingImpl;
import app.databinding.layout.ResultDetailBindingImpl;
import app.databinding.layout.ResultSummaryBindingImpl;
import app.databinding.layout.ProgressResultBindingImpl;
import app.databinding.layout.TicketBindingImpl;
import app.databinding.layout.TicketListBindingImpl;
import app.databinding.layout.TicketDetailBinding;
import app.databinding.layout.TicketInfoBinding;
import app.databinding.layout.WebViewBinding;
import app.databinding.layout.OutageScreenBinding;
import app.databinding.layout.CubeGridBinding;
import app.databinding.layout.TextBinding2;
import app.databinding.layout.CountListBinding;
import app.databinding.layout.TextBinding;
import app.databinding.layout.DetailBinding;
import app.databinding.layout.GuidelineBinding;
import app.databinding.layout.MultiTextBinding;
import app.databinding.layout.IntegerBinding;
import app.databinding.layout.ImageCardBinding;
import app.databinding.layout.TwoTextBinding;
import app.databinding.layout.ButtonBinding;
import app.databinding.layout.BetSummaryBindingImpl;
import app.databinding.layout.LoaderBindingImpl;
import app.databinding.layout.TicketActionBindingImpl;
import app.databinding.layout.GuidedImageBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The class holds no instance fields, so any number of instances share the one static layoutIds
 * table and behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run densely from 1 to 25 and must stay above zero, because SparseIntArray.get
   * returns 0 for a missing key and getDataBinder reads 0 as "not my layout".
   */
  private static final int LAYOUT_DIALOGREPEATBET = 1;

  private static final int LAYOUT_DIALOGVSECHNONEBONICBETDETAIL = 2;

  private static final int LAYOUT_DIALOGVSECHNONEBONICDRAWCHECK = 3;

  private static final int LAYOUT_DIALOGVSECHNONEBONICDRAWHISTORY = 4;

  private static final int LAYOUT_DIALOGVSECHNONEBONICDRAWSUMMARY = 5;

  private static final int LAYOUT_DIALOGVSECHNONEBONICMENU = 6;

  private static final int LAYOUT_DIALOGVSECHNONEBONICSELECTION = 7;

  private static final int LAYOUT_DIALOGVSECHNONEBONICWINNINGTABLE = 8;

  private static final int LAYOUT_FRAGMENTVNNOLDERRESULTS = 9;

  private static final int LAYOUT_FRAGMENTVSECHNONEBONIC = 10;

  private static final int LAYOUT_ITEMPREVIOUSBET = 11;

  private static final int LAYOUT_ITEMVNNOLDERRESULTS = 12;

  private static final int LAYOUT_ITEMVSECHNONEBONICBETDRAWCHECK = 13;

  private static final int LAYOUT_ITEMVSECHNONEBONICBOARDGENERATERANDOM = 14;

  private static final int LAYOUT_ITEMVSECHNONEBONICBOARDNUMBER = 15;

  private static final int LAYOUT_ITEMVSECHNONEBONICCUBE = 16;

  private static final int LAYOUT_ITEMVSECHNONEBONICDRAWHISTORY = 17;

  private static final int LAYOUT_ITEMVSECHNONEBONICDRAWNNUMBER = 18;

  private static final int LAYOUT_ITEMVSECHNONEBONICGAMEMENU = 19;

  private static final int LAYOUT_ITEMVSECHNONEBONICWINNINGTABLELINEITEM = 20;

  private static final int LAYOUT_LAYOUTREPEATBETEMPTY = 21;

  private static final int LAYOUT_LAYOUTVSECHNONEBONICERROR = 22;

  private static final int LAYOUT_LAYOUTVSECHNONEBONICLOADER = 23;

  private static final int LAYOUT_LAYOUTVSECHNONEBONICOUTAGE = 24;

  private static final int LAYOUT_LAYOUTVSECHNONEBONICUPSELLBANNER = 25;

  // Maps this module's layout resource ids to the local ids used in getDataBinder.
  private static final SparseIntArray layoutIds = new SparseIntArray(25);

  static {
    // Each put links one LayoutIds resource id to its local id, and a repeated resource id would
    // overwrite the earlier entry. The 25 entries match the initial capacity given above, so the
    // array does not grow while it is filled. A new layout needs a constant, a put here and a case
    // in getDataBinder, or it will never be bound.
    layoutIds.put(LayoutIds.dialog_repeat_bet, LAYOUT_DIALOGREPEATBET);
    layoutIds.put(LayoutIds.dialog_vsechno_nebo_nic_bet_detail, LAYOUT_DIALOGVSECHNONEBONICBETDETAIL);
    layoutIds.put(LayoutIds.dialog_vsechno_nebo_nic_draw_check, LAYOUT_DIALOGVSECHNONEBONICDRAWCHECK);
    layoutIds.put(LayoutIds.dialog_vsechno_nebo_nic_draw_history, LAYOUT_DIALOGVSECHNONEBONICDRAWHISTORY);
    layoutIds.put(LayoutIds.dialog_vsechno_nebo_nic_draw_summary, LAYOUT_DIALOGVSECHNONEBONICDRAWSUMMARY);
    layoutIds.put(LayoutIds.dialog_vsechno_nebo_nic_menu, LAYOUT_DIALOGVSECHNONEBONICMENU);
    layoutIds.put(LayoutIds.dialog_vsechno_nebo_nic_selection, LAYOUT_DIALOGVSECHNONEBONICSELECTION);
    layoutIds.put(LayoutIds.dialog_vsechno_nebo_nic_winning_table, LAYOUT_DIALOGVSECHNONEBONICWINNINGTABLE);
    layoutIds.put(LayoutIds.fragment_vnn_older_results, LAYOUT_FRAGMENTVNNOLDERRESULTS);
    layoutIds.put(LayoutIds.fragment_vsechno_nebo_nic, LAYOUT_FRAGMENTVSECHNONEBONIC);
    layoutIds.put(LayoutIds.item_previous_bet, LAYOUT_ITEMPREVIOUSBET);
    layoutIds.put(LayoutIds.item_vnn_older_results, LAYOUT_ITEMVNNOLDERRESULTS);
    layoutIds.put(LayoutIds.item_vsechno_nebo_nic_bet_draw_check, LAYOUT_ITEMVSECHNONEBONICBETDRAWCHECK);
    layoutIds.put(LayoutIds.item_vsechno_nebo_nic_board_generate_random, LAYOUT_ITEMVSECHNONEBONICBOARDGENERATERANDOM);
    layoutIds.put(LayoutIds.item_vsechno_nebo_nic_board_number, LAYOUT_ITEMVSECHNONEBONICBOARDNUMBER);
    layoutIds.put(LayoutIds.item_vsechno_nebo_nic_cube, LAYOUT_ITEMVSECHNONEBONICCUBE);
    layoutIds.put(LayoutIds.item_vsechno_nebo_nic_draw_history, LAYOUT_ITEMVSECHNONEBONICDRAWHISTORY);
    layoutIds.put(LayoutIds.item_vsechno_nebo_nic_drawn_number, LAYOUT_ITEMVSECHNONEBONICDRAWNNUMBER);
    layoutIds.put(LayoutIds.item_vsechno_nebo_nic_game_menu, LAYOUT_ITEMVSECHNONEBONICGAMEMENU);
    layoutIds.put(LayoutIds.item_vsechno_nebo_nic_winning_table_line_item, LAYOUT_ITEMVSECHNONEBONICWINNINGTABLELINEITEM);
    layoutIds.put(LayoutIds.layout_repeat_bet_empty, LAYOUT_LAYOUTREPEATBETEMPTY);
    layoutIds.put(LayoutIds.layout_vsechno_nebo_nic_error, LAYOUT_LAYOUTVSECHNONEBONICERROR);
    layoutIds.put(LayoutIds.layout_vsechno_nebo_nic_loader, LAYOUT_LAYOUTVSECHNONEBONICLOADER);
    layoutIds.put(LayoutIds.layout_vsechno_nebo_nic_outage, LAYOUT_LAYOUTVSECHNONEBONICOUTAGE);
    layoutIds.put(LayoutIds.layout_vsechno_nebo_nic_upsell_banner, LAYOUT_LAYOUTVSECHNONEBONICUPSELLBANNER);
  }

  /**
   * A new list with three new mapper instances is built on every call, and nothing is cached. The
   * list is sized 3 to match the three adds below. Layouts from those modules are resolved by
   * their own mappers, not by this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cz.garrimex.loterie.core.DataBinderMapperImpl());
    result.add(new cz.garrimex.loterie.ticketui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from layoutIds yields 0. For example, a core-module layout id gives 0 here,
    // skips the whole block and reaches the final return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this mapper owns, so foreign views without tags never
      // cause an exception here.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails at once with a RuntimeException, before
      // any case is tried.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no default branch. That is needed only if a put above uses a value without
      // a case, and every value from 1 to 25 has one. Inside each case only the exact string
      // ending in "_0" is accepted, and any other tag throws IllegalArgumentException with the
      // layout name and the received tag.
      switch(localizedLayoutId) {
        // For example, a view tagged "layout/dialog_repeat_bet_0" whose resource id maps to local
        // id 1 comes back as a new TicketFragmentBindingImpl.
        case  LAYOUT_DIALOGREPEATBET: {
          if ("layout/dialog_repeat_bet_0".equals(tag)) {
            return new TicketFragmentBindingImpl(component, view);
          }
          // The throw ends the case, so control never falls through into the next case.
          throw new IllegalArgumentException("The tag for dialog_repeat_bet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVSECHNONEBONICBETDETAIL: {
          if ("layout/dialog_vsechno_nebo_nic_bet_detail_0".equals(tag)) {
            return new ResultDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vsechno_nebo_nic_bet_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVSECHNONEBONICDRAWCHECK: {
          if ("layout/dialog_vsechno_nebo_nic_draw_check_0".equals(tag)) {
            return new ResultSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vsechno_nebo_nic_draw_check is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVSECHNONEBONICDRAWHISTORY: {
          if ("layout/dialog_vsechno_nebo_nic_draw_history_0".equals(tag)) {
            return new ProgressResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vsechno_nebo_nic_draw_history is invalid. Received: " + tag);
        }
        // The check uses equals on the tag object, so a tag of another type, such as a non-String
        // object, also fails here and is reported through its toString in the message.
        case  LAYOUT_DIALOGVSECHNONEBONICDRAWSUMMARY: {
          if ("layout/dialog_vsechno_nebo_nic_draw_summary_0".equals(tag)) {
            return new TicketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vsechno_nebo_nic_draw_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVSECHNONEBONICMENU: {
          if ("layout/dialog_vsechno_nebo_nic_menu_0".equals(tag)) {
            return new TicketListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vsechno_nebo_nic_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVSECHNONEBONICSELECTION: {
          if ("layout/dialog_vsechno_nebo_nic_selection_0".equals(tag)) {
            return new TicketDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vsechno_nebo_nic_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVSECHNONEBONICWINNINGTABLE: {
          if ("layout/dialog_vsechno_nebo_nic_winning_table_0".equals(tag)) {
            return new TicketInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vsechno_nebo_nic_winning_table is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVNNOLDERRESULTS: {
          if ("layout/fragment_vnn_older_results_0".equals(tag)) {
            return new WebViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vnn_older_results is invalid. Received: " + tag);
        }
        // The binding class built in each case is whatever the case names, and the layout name in
        // the tag does not pick it. The case body and its tag string must change together when a
        // layout is renamed.
        case  LAYOUT_FRAGMENTVSECHNONEBONIC: {
          if ("layout/fragment_vsechno_nebo_nic_0".equals(tag)) {
            return new OutageScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vsechno_nebo_nic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPREVIOUSBET: {
          if ("layout/item_previous_bet_0".equals(tag)) {
            return new CubeGridBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_previous_bet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVNNOLDERRESULTS: {
          if ("layout/item_vnn_older_results_0".equals(tag)) {
            return new TextBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vnn_older_results is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVSECHNONEBONICBETDRAWCHECK: {
          if ("layout/item_vsechno_nebo_nic_bet_draw_check_0".equals(tag)) {
            return new CountListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vsechno_nebo_nic_bet_draw_check is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVSECHNONEBONICBOARDGENERATERANDOM: {
          if ("layout/item_vsechno_nebo_nic_board_generate_random_0".equals(tag)) {
            return new TextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vsechno_nebo_nic_board_generate_random is invalid. Received: " + tag);
        }
        // The component argument is passed unchanged to every binding constructor and may be null
        // if the caller supplies none.
        case  LAYOUT_ITEMVSECHNONEBONICBOARDNUMBER: {
          if ("layout/item_vsechno_nebo_nic_board_number_0".equals(tag)) {
            return new DetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vsechno_nebo_nic_board_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVSECHNONEBONICCUBE: {
          if ("layout/item_vsechno_nebo_nic_cube_0".equals(tag)) {
            return new GuidelineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vsechno_nebo_nic_cube is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVSECHNONEBONICDRAWHISTORY: {
          if ("layout/item_vsechno_nebo_nic_draw_history_0".equals(tag)) {
            return new MultiTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vsechno_nebo_nic_draw_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVSECHNONEBONICDRAWNNUMBER: {
          if ("layout/item_vsechno_nebo_nic_drawn_number_0".equals(tag)) {
            return new IntegerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vsechno_nebo_nic_drawn_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVSECHNONEBONICGAMEMENU: {
          if ("layout/item_vsechno_nebo_nic_game_menu_0".equals(tag)) {
            return new ImageCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vsechno_nebo_nic_game_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVSECHNONEBONICWINNINGTABLELINEITEM: {
          if ("layout/item_vsechno_nebo_nic_winning_table_line_item_0".equals(tag)) {
            return new TwoTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vsechno_nebo_nic_winning_table_line_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREPEATBETEMPTY: {
          if ("layout/layout_repeat_bet_empty_0".equals(tag)) {
            return new ButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_repeat_bet_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVSECHNONEBONICERROR: {
          if ("layout/layout_vsechno_nebo_nic_error_0".equals(tag)) {
            return new BetSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_vsechno_nebo_nic_error is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVSECHNONEBONICLOADER: {
          if ("layout/layout_vsechno_nebo_nic_loader_0".equals(tag)) {
            return new LoaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_vsechno_nebo_nic_loader is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVSECHNONEBONICOUTAGE: {
          if ("layout/layout_vsechno_nebo_nic_outage_0".equals(tag)) {
            return new TicketActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_vsechno_nebo_nic_outage is invalid. Received: " + tag);
        }
        // This last case covers local id 25, the highest value placed in layoutIds.
        case  LAYOUT_LAYOUTVSECHNONEBONICUPSELLBANNER: {
          if ("layout/layout_vsechno_nebo_nic_upsell_banner_0".equals(tag)) {
            return new GuidedImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_vsechno_nebo_nic_upsell_banner is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts missing from layoutIds, since every owned layout either returns a
    // binding or throws above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null and empty check comes before views[0] is read, so an empty array returns null
    // rather than throwing ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // The lookup is the same as in the single-view variant, and an unknown id skips the tag check
    // entirely.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected, and the remaining elements of the array are not
      // read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null, whether or not the layout is known.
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
