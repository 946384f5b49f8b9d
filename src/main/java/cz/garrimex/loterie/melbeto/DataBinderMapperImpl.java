/*
 * Maps layout resource ids to data-binding classes for four layouts, so the data-binding runtime
 * can build a binding object for an inflated root view. A static table turns each resource id into
 * a local constant from 1 to 4. getDataBinder switches on that constant and checks the root view's
 * tag before it constructs a binding. collectDependencies returns two further mappers that cover
 * layouts this table lacks. The multi-view overload and the name-based lookups produce no binding
 * for any input.
 */
package cz.garrimex.loterie.melbeto;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is
   * left to mean that the layout is not in this table.
   */
  private static final int LAYOUT_DIALOGADDBOTTOMSHEET = 1;

  private static final int LAYOUT_DIALOGFILTERBOTTOMSHEET = 2;

  private static final int LAYOUT_ITEMLOTTERYADD = 3;

  private static final int LAYOUT_ITEMLOTTERYFILTER = 4;

  /**
   * The capacity of 4 matches the four entries added in the static block. Keys are resource ids
   * and values are the local constants above.
   */
  private static final SparseIntArray layoutIdLookup = new SparseIntArray(4);

  static {
    layoutIdLookup.put(product.BottomSheetDestinations.DIALOG_ADD_BOTTOM_SHEET, LAYOUT_DIALOGADDBOTTOMSHEET);
    layoutIdLookup.put(product.BottomSheetDestinations.DIALOG_FILTER_BOTTOM_SHEET, LAYOUT_DIALOGFILTERBOTTOMSHEET);
    layoutIdLookup.put(product.BottomSheetDestinations.ITEM_LOTTERY_ADD, LAYOUT_ITEMLOTTERYADD);
    layoutIdLookup.put(product.BottomSheetDestinations.ITEM_LOTTERY_FILTER, LAYOUT_ITEMLOTTERYFILTER);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added. Callers receive them in the order they are
    // added here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cz.garrimex.loterie.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, a layoutId equal to ITEM_LOTTERY_ADD yields 3 and reaches the third case. An
    // unknown id yields 0, skips the whole block and returns null.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root view has no tag throws instead of returning null, because the
      // tag is what selects and confirms the binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGADDBOTTOMSHEET: {
          // The tag must equal this exact string, including the _0 suffix. Any other non-null tag
          // for a known layout throws IllegalArgumentException and does not fall through to null.
          if("layout/dialog_add_bottom_sheet_0".equals(tag)) {
            return new app.ui.ticket.ResultsHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFILTERBOTTOMSHEET: {
          if("layout/dialog_filter_bottom_sheet_0".equals(tag)) {
            return new app.ui.ticket.TicketActionsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_filter_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOTTERYADD: {
          if("layout/item_lottery_add_0".equals(tag)) {
            return new app.ui.ticket.TicketCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_lottery_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOTTERYFILTER: {
          if("layout/item_lottery_filter_0".equals(tag)) {
            return new app.ui.ticket.TicketSummaryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_lottery_filter is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before the table lookup. Only the first view's tag is
    // read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so a known layout id with a tagged first view still ends at
      // null. A missing tag still throws.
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
    // Always null, so no binding-variable id is resolved to a name by this mapper.
    return null;
  }
}
