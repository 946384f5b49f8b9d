/*
 * Resolves binding classes for the subscriptions module's eleven layouts. The static table maps
 * each shared layout id to a local number from 1 to 11. getDataBinder looks that number up and
 * requires the root view's tag to equal the exact expected string before constructing the binding;
 * it throws when the tag is missing or different. Unknown layout ids return null and are left to
 * the mappers from collectDependencies. Name lookups give 0 and null.
 */
package cz.garrimex.loterie.subscriptions;

import subscription2.SubscriptionLayouts;

import app.bindings.ActionButtonsBindingImpl;
import app.bindings.InputFormBindingImpl;
import bindings.ItemSubscriptionClosedBinding;
import bindings.ItemSubscriptionHeaderFilterBinding;
import bindings.ItemSubscriptionOpenBinding;
import bindings.ItemSubscriptionsEmptySectionBinding;
import app.bindings.PrimaryActionBinding;
import app.bindings.RecyclerBindingImpl;
import app.bindings.SecondaryActionBinding;
import bindings.SubscriptionDetailBinding;
import app.bindings.CardTextBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers run from 1 to 11 with no gaps and serve only as switch labels. 0 is left unused
   * because SparseIntArray.get returns 0 for a key it lacks.
   */
  private static final int LAYOUT_DIALOGSUBSCRIPTIONCANCELCONFIRMATION = 1;

  private static final int LAYOUT_DIALOGSUBSCRIPTIONNAME = 2;

  private static final int LAYOUT_FRAGMENTMYSUBSCRIPTIONLIST = 3;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONDETAIL = 4;

  private static final int LAYOUT_ITEMMYSUBSCRIPTIONHEADERFILTER = 5;

  private static final int LAYOUT_ITEMMYSUBSCRIPTIONSEMPTYSECTION = 6;

  private static final int LAYOUT_ITEMSUBSCRIPTIONCLOSED = 7;

  private static final int LAYOUT_ITEMSUBSCRIPTIONOPEN = 8;

  private static final int LAYOUT_LAYOUTMYSUBSCRIPTIONEMPTY = 9;

  private static final int LAYOUT_LAYOUTMYSUBSCRIPTIONFILTERSEMPTY = 10;

  private static final int LAYOUT_LAYOUTSUBSCRIPTIONWARNING = 11;

  /**
   * Capacity 11 fits the eleven puts in the static block, so the array does not grow while it is
   * filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // Each key is a resource id from SubscriptionLayouts. A layout added without a put here and a
    // case in the switch makes getDataBinder return null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(SubscriptionLayouts.dialogSubscriptionCancelConfirmation, LAYOUT_DIALOGSUBSCRIPTIONCANCELCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(SubscriptionLayouts.dialogSubscriptionName, LAYOUT_DIALOGSUBSCRIPTIONNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(SubscriptionLayouts.fragmentMySubscriptionList, LAYOUT_FRAGMENTMYSUBSCRIPTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(SubscriptionLayouts.fragmentSubscriptionDetail, LAYOUT_FRAGMENTSUBSCRIPTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(SubscriptionLayouts.itemMySubscriptionHeaderFilter, LAYOUT_ITEMMYSUBSCRIPTIONHEADERFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(SubscriptionLayouts.itemMySubscriptionsEmptySection, LAYOUT_ITEMMYSUBSCRIPTIONSEMPTYSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(SubscriptionLayouts.itemSubscriptionClosed, LAYOUT_ITEMSUBSCRIPTIONCLOSED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(SubscriptionLayouts.itemSubscriptionOpen, LAYOUT_ITEMSUBSCRIPTIONOPEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(SubscriptionLayouts.layoutMySubscriptionEmpty, LAYOUT_LAYOUTMYSUBSCRIPTIONEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(SubscriptionLayouts.layoutMySubscriptionFiltersEmpty, LAYOUT_LAYOUTMYSUBSCRIPTIONFILTERSEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(SubscriptionLayouts.layoutSubscriptionWarning, LAYOUT_LAYOUTSUBSCRIPTIONWARNING);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five dependency mappers. Other layout ids are resolved through
    // these, not here. The ticketui module's mapper is not in this build yet and has no line here;
    // androidx.databinding.DataBinderMapperImpl loads it by package name.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // Layout ids missing from this class's table are resolved by these mappers instead.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cz.garrimex.loterie.core.DataBinderMapperImpl());
    result.add(new cz.garrimex.loterie.solbevio.DataBinderMapperImpl());
    result.add(new cz.garrimex.loterie.melbeto.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An id not in the table gives 0, so the whole switch is skipped and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with an untagged root is treated as an error, not a miss: this throws
      // rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // The two dialog layouts map to binding classes named for their content,
        // ActionButtonsBindingImpl and InputFormBindingImpl, not for the layout files.
        case  LAYOUT_DIALOGSUBSCRIPTIONCANCELCONFIRMATION: {
          if("layout/dialog_subscription_cancel_confirmation_0".equals(tag)) {
            return new ActionButtonsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_subscription_cancel_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSUBSCRIPTIONNAME: {
          if("layout/dialog_subscription_name_0".equals(tag)) {
            return new InputFormBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_subscription_name is invalid. Received: " + tag);
        }
        // The subscription list fragment uses the shared RecyclerBindingImpl rather than a binding
        // named for the layout.
        case  LAYOUT_FRAGMENTMYSUBSCRIPTIONLIST: {
          if("layout/fragment_my_subscription_list_0".equals(tag)) {
            return new RecyclerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_subscription_list is invalid. Received: " + tag);
        }
        // For example, SubscriptionLayouts.fragmentSubscriptionDetail looks up 4. A root tagged
        // "layout/fragment_subscription_detail_0" yields a SubscriptionDetailBinding, while a root
        // tagged for any other layout throws an IllegalArgumentException that quotes the received
        // tag.
        case  LAYOUT_FRAGMENTSUBSCRIPTIONDETAIL: {
          if("layout/fragment_subscription_detail_0".equals(tag)) {
            return new SubscriptionDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscription_detail is invalid. Received: " + tag);
        }
        // The layout names say "my_subscription(s)", but the binding class names omit "My"; the
        // mapping is fixed here, not derived from the names.
        case  LAYOUT_ITEMMYSUBSCRIPTIONHEADERFILTER: {
          if("layout/item_my_subscription_header_filter_0".equals(tag)) {
            return new ItemSubscriptionHeaderFilterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_my_subscription_header_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYSUBSCRIPTIONSEMPTYSECTION: {
          if("layout/item_my_subscriptions_empty_section_0".equals(tag)) {
            return new ItemSubscriptionsEmptySectionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_my_subscriptions_empty_section is invalid. Received: " + tag);
        }
        // Closed and open items each need their own tag. A view inflated from the open layout but
        // passed with the closed id throws instead of falling back.
        case  LAYOUT_ITEMSUBSCRIPTIONCLOSED: {
          if("layout/item_subscription_closed_0".equals(tag)) {
            return new ItemSubscriptionClosedBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_subscription_closed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBSCRIPTIONOPEN: {
          if("layout/item_subscription_open_0".equals(tag)) {
            return new ItemSubscriptionOpenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_subscription_open is invalid. Received: " + tag);
        }
        // The two empty-state layouts map to PrimaryActionBinding and SecondaryActionBinding
        // respectively, so the unfiltered and filtered empty states bind different classes.
        case  LAYOUT_LAYOUTMYSUBSCRIPTIONEMPTY: {
          if("layout/layout_my_subscription_empty_0".equals(tag)) {
            return new PrimaryActionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_my_subscription_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMYSUBSCRIPTIONFILTERSEMPTY: {
          if("layout/layout_my_subscription_filters_empty_0".equals(tag)) {
            return new SecondaryActionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_my_subscription_filters_empty is invalid. Received: " + tag);
        }
        // The warning layout binds to the shared CardTextBinding.
        case  LAYOUT_LAYOUTSUBSCRIPTIONWARNING: {
          if("layout/layout_subscription_warning_0".equals(tag)) {
            return new CardTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_subscription_warning is invalid. Received: " + tag);
        }
      }
    }
    // The switch covers every number from 1 to 11 and each case returns or throws, so null comes
    // back only for layout ids missing from the table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which keeps views[0] in bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for a known layout. A missing tag throws;
      // every path that returns gives null.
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
