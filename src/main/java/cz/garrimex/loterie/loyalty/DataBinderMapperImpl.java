/*
 * Turns a layout resource id and its inflated root view into the matching binding object. The
 * layout id is first mapped through a lookup table to a local number from 1 to 9. The view's tag
 * must then match that layout's expected tag string. For example, a view inflated from
 * fragment_loyalty_empty carrying the tag "layout/fragment_loyalty_empty_0" yields a
 * FragmentLoyaltyEmptyBinding. A known layout with any other tag throws.
 */
package cz.garrimex.loterie.loyalty;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the loyalty card's data-binding layouts to their binding classes; ids it does not know are left to the other
 * mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a key it lacks, so 0 can
   * only mean an unknown layout.
   */
  private static final int LAYOUT_FRAGMENTLOYALTYCARD = 1;
  private static final int LAYOUT_DIALOGDELETELOYALTYCARD = 2;
  private static final int LAYOUT_FRAGMENTLOYALTYEMPTY = 3;
  private static final int LAYOUT_FRAGMENTLOYALTYSCANNING = 4;
  private static final int LAYOUT_DIALOGDELETECONFIRMED = 5;
  private static final int LAYOUT_FRAGMENTLOYALTYREDIRECT = 6;
  private static final int LAYOUT_FRAGMENTLOYALTYREGISTRATION = 7;
  private static final int LAYOUT_FRAGMENTLOYALTYWEBVIEW = 8;
  private static final int LAYOUT_LOYALTYCARDTERMINAL = 9;

  /**
   * Filled once in the static block and only read afterwards.
   */
  private static final SparseIntArray layoutIdLookup = new SparseIntArray();

  static {
    layoutIdLookup.put(loyalty.R.layout.fragment_loyalty_card, LAYOUT_FRAGMENTLOYALTYCARD);
    layoutIdLookup.put(loyalty.R.layout.dialog_delete_loyalty_card, LAYOUT_DIALOGDELETELOYALTYCARD);
    layoutIdLookup.put(loyalty.R.layout.fragment_loyalty_empty, LAYOUT_FRAGMENTLOYALTYEMPTY);
    layoutIdLookup.put(loyalty.R.layout.fragment_loyalty_scanning, LAYOUT_FRAGMENTLOYALTYSCANNING);
    layoutIdLookup.put(loyalty.R.layout.dialog_delete_confirmed, LAYOUT_DIALOGDELETECONFIRMED);
    layoutIdLookup.put(loyalty.R.layout.fragment_loyalty_redirect, LAYOUT_FRAGMENTLOYALTYREDIRECT);
    layoutIdLookup.put(loyalty.R.layout.fragment_loyalty_registration, LAYOUT_FRAGMENTLOYALTYREGISTRATION);
    layoutIdLookup.put(loyalty.R.layout.fragment_loyalty_web_view, LAYOUT_FRAGMENTLOYALTYWEBVIEW);
    layoutIdLookup.put(loyalty.R.layout.loyalty_card_terminal, LAYOUT_LOYALTYCARDTERMINAL);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Holds exactly one mapper, the base adapters mapper from the data binding library.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    // 0 means layoutId is not one of the nine layouts put into the table above.
    if (localizedLayoutId == 0) {
      return null;
    }
    // The root view's tag identifies which layout variant was inflated. Each case below accepts
    // one tag value.
    final Object tag = view.getTag();
    switch (localizedLayoutId) {
      case LAYOUT_FRAGMENTLOYALTYCARD:
        // equals is called on the constant, so a null tag is simply no match.
        if ("layout/fragment_loyalty_card_0".equals(tag)) {
          return new cz.garrimex.loterie.loyalty.card.FragmentLoyaltyCardBinding(bindingComponent, view);
        }
        break;
      case LAYOUT_DIALOGDELETELOYALTYCARD:
        if ("layout/dialog_delete_loyalty_card_0".equals(tag)) {
          return new databinding.DialogDeleteLoyaltyCardBinding(bindingComponent, view);
        }
        break;
      case LAYOUT_FRAGMENTLOYALTYEMPTY:
        if ("layout/fragment_loyalty_empty_0".equals(tag)) {
          return new databinding.FragmentLoyaltyEmptyBinding(bindingComponent, view);
        }
        break;
      case LAYOUT_FRAGMENTLOYALTYSCANNING:
        if ("layout/fragment_loyalty_scanning_0".equals(tag)) {
          return new databinding.LoyaltyScanningBinding(bindingComponent, view);
        }
        break;
      case LAYOUT_DIALOGDELETECONFIRMED:
        if ("layout/dialog_delete_confirmed_0".equals(tag)) {
          return new databinding.DialogDeleteConfirmedBinding(bindingComponent, view);
        }
        break;
      case LAYOUT_FRAGMENTLOYALTYREDIRECT:
        if ("layout/fragment_loyalty_redirect_0".equals(tag)) {
          return new databinding.FragmentLoyaltyRedirectBinding(bindingComponent, view);
        }
        break;
      case LAYOUT_FRAGMENTLOYALTYREGISTRATION:
        if ("layout/fragment_loyalty_registration_0".equals(tag)) {
          return new databinding.FragmentLoyaltyRegistrationBinding(bindingComponent, view);
        }
        break;
      case LAYOUT_FRAGMENTLOYALTYWEBVIEW:
        if ("layout/fragment_loyalty_web_view_0".equals(tag)) {
          return new databinding.LoyaltyWebViewBinding(bindingComponent, view);
        }
        break;
      case LAYOUT_LOYALTYCARDTERMINAL:
        if ("layout/loyalty_card_terminal_0".equals(tag)) {
          return new databinding.LoyaltyCardTerminalBinding(bindingComponent, view);
        }
        break;
    }
    // Reached only for a known layout whose tag did not match. A null tag prints as "Received:
    // null".
    throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Layouts with several root views are not bound by this mapper.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Every tag string maps to 0, so no tag is resolved to a layout here.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No local binding id is turned into a name by this mapper.
    return null;
  }
}
