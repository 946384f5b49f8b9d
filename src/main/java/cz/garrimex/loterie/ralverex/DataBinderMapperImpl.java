/*
 * Resolves the data-binding class for an inflated layout of this module. getDataBinder turns the
 * layout resource id into a small local id through INTERNAL_LAYOUT_ID_LOOKUP, checks that the root
 * view's tag names the same layout, and then constructs the matching binding over that view. Ids
 * missing from the table yield null. collectDependencies lists the mappers of four other packages,
 * so the data-binding runtime can also resolve layouts this class does not know. The lookup table
 * is filled once in the static initializer and is only read afterwards.
 */
package cz.garrimex.loterie.ralverex;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import resources.Layout;

import java.util.ArrayList;
import java.util.List;

import bindings.DialogEscratchAgeConfirmationBinding;
import bindings.FragmentEscratchBannerBinding;
import bindings.FragmentEscratchDetailBinding;
import bindings.FragmentEscratchDetailRedirectionBinding;
import bindings.FragmentEscratchListBinding;
import bindings.FragmentEscratchSearchBinding;
import bindings.ItemBanner1x1Binding;
import bindings.ItemBanner2x1Binding;
import bindings.ItemButtonsBinding;
import bindings.ItemEscratch1x1Binding;
import bindings.ItemEscratch2x1Binding;
import bindings.LayoutSearchEmptyBinding;
import bindings.MergeEscratchItemCommonBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats 0 as an unknown layout. A new layout needs an unused positive id, a table entry and a
   * switch case in each getDataBinder that should handle it.
   */
  private static final int LAYOUT_DIALOGESCRATCHAGECONFIRMATION = 1;

  private static final int LAYOUT_FRAGMENTESCRATCHBANNER = 2;

  private static final int LAYOUT_FRAGMENTESCRATCHDETAIL = 3;

  private static final int LAYOUT_FRAGMENTESCRATCHDETAILREDIRECTION = 4;

  private static final int LAYOUT_FRAGMENTESCRATCHLIST = 5;

  private static final int LAYOUT_FRAGMENTESCRATCHSEARCH = 6;

  private static final int LAYOUT_ITEMBANNER1X1 = 7;

  private static final int LAYOUT_ITEMBANNER2X1 = 8;

  private static final int LAYOUT_ITEMBUTTONS = 9;

  private static final int LAYOUT_ITEMESCRATCH1X1 = 10;

  private static final int LAYOUT_ITEMESCRATCH2X1 = 11;

  private static final int LAYOUT_LAYOUTSEARCHEMPTY = 12;

  private static final int LAYOUT_MERGEESCRATCHITEMCOMMON = 13;

  // Maps layout resource ids to the local ids used by the switches below.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // The capacity of 13 given above matches these thirteen puts. It is only an initial size, so
    // adding an entry still works.
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layout.DIALOG_RALVEREX_AGE_CONFIRMATION, LAYOUT_DIALOGESCRATCHAGECONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layout.FRAGMENT_RALVEREX_BANNER, LAYOUT_FRAGMENTESCRATCHBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layout.FRAGMENT_RALVEREX_DETAIL, LAYOUT_FRAGMENTESCRATCHDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layout.FRAGMENT_RALVEREX_DETAIL_REDIRECTION, LAYOUT_FRAGMENTESCRATCHDETAILREDIRECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layout.FRAGMENT_RALVEREX_LIST, LAYOUT_FRAGMENTESCRATCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layout.FRAGMENT_RALVEREX_SEARCH, LAYOUT_FRAGMENTESCRATCHSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layout.ITEM_BANNER_1X1, LAYOUT_ITEMBANNER1X1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layout.ITEM_BANNER_2X1, LAYOUT_ITEMBANNER2X1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layout.ITEM_BUTTONS, LAYOUT_ITEMBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layout.ITEM_RALVEREX_1X1, LAYOUT_ITEMESCRATCH1X1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layout.ITEM_RALVEREX_2X1, LAYOUT_ITEMESCRATCH2X1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layout.LAYOUT_SEARCH_EMPTY, LAYOUT_LAYOUTSEARCHEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layout.MERGE_RALVEREX_ITEM_COMMON, LAYOUT_MERGEESCRATCHITEMCOMMON);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 fits the four mappers added below. The list is built anew on each call, so
    // callers never share one list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // These cover the layouts of the base adapters library and of the core, pdf and user packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cz.garrimex.loterie.core.DataBinderMapperImpl());
    result.add(new cz.garrimex.loterie.pdf.DataBinderMapperImpl());
    result.add(new cz.garrimex.loterie.user.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id absent from the table, for example one from another package, gives 0. The
    // method then skips straight to returning null without reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. A known layout whose root view has no tag is an
      // error here, not a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGESCRATCHAGECONFIRMATION: {
          // The tag must be the layout path with the _0 suffix. A view whose tag names another
          // layout or variant throws IllegalArgumentException, and the message includes the tag
          // that was received; every case below follows the same pattern.
          if("layout/dialog_ralverex_age_confirmation_0".equals(tag)) {
            return new DialogEscratchAgeConfirmationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ralverex_age_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTESCRATCHBANNER: {
          if("layout/fragment_ralverex_banner_0".equals(tag)) {
            return new FragmentEscratchBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ralverex_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTESCRATCHDETAIL: {
          if("layout/fragment_ralverex_detail_0".equals(tag)) {
            return new FragmentEscratchDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ralverex_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTESCRATCHDETAILREDIRECTION: {
          if("layout/fragment_ralverex_detail_redirection_0".equals(tag)) {
            return new FragmentEscratchDetailRedirectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ralverex_detail_redirection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTESCRATCHLIST: {
          if("layout/fragment_ralverex_list_0".equals(tag)) {
            return new FragmentEscratchListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ralverex_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTESCRATCHSEARCH: {
          if("layout/fragment_ralverex_search_0".equals(tag)) {
            return new FragmentEscratchSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ralverex_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBANNER1X1: {
          if("layout/item_banner_1x1_0".equals(tag)) {
            return new ItemBanner1x1Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_banner_1x1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBANNER2X1: {
          if("layout/item_banner_2x1_0".equals(tag)) {
            return new ItemBanner2x1Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_banner_2x1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUTTONS: {
          if("layout/item_buttons_0".equals(tag)) {
            return new ItemButtonsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_buttons is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMESCRATCH1X1: {
          if("layout/item_ralverex_1x1_0".equals(tag)) {
            return new ItemEscratch1x1Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ralverex_1x1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMESCRATCH2X1: {
          if("layout/item_ralverex_2x1_0".equals(tag)) {
            return new ItemEscratch2x1Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ralverex_2x1 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCHEMPTY: {
          if("layout/layout_search_empty_0".equals(tag)) {
            return new LayoutSearchEmptyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_MERGEESCRATCHITEMCOMMON: {
          // The merge layout's binding takes an array of root views, so the single view is wrapped
          // in a one-element array. The View[] overload below passes its whole array through
          // instead.
          if("layout/merge_ralverex_item_common_0".equals(tag)) {
            return new MergeEscratchItemCommonBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for merge_ralverex_item_common is invalid. Received: " + tag);
        }
      }
    }
    // Null signals that this mapper has no binding for the given layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining views are handed to the binding as
      // given.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only the merge layout is handled for a view array. Any other known layout, such as a
      // fragment id, passes the tag check, falls out of the switch and returns null.
      switch(localizedLayoutId) {
        case  LAYOUT_MERGEESCRATCHITEMCOMMON: {
          if("layout/merge_ralverex_item_common_0".equals(tag)) {
            return new MergeEscratchItemCommonBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for merge_ralverex_item_common is invalid. Received: " + tag);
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
    // Returns null for every id, so this mapper never supplies a variable name.
    return null;
  }
}
