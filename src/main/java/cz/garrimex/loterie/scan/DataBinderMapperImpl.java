/*
 * Turns a layout resource id and its inflated root view into the binding object for the scan
 * module's four data-binding layouts. A static table maps each resource id to a small local
 * constant. getDataBinder looks the id up, then checks the root view's tag before constructing the
 * matching binding. collectDependencies adds the library's base adapters mapper alongside this
 * one.
 */
package cz.garrimex.loterie.scan;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the scan module's data-binding layouts to their binding classes; ids it does not know are left to the other
 * mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the id
   * is not one of these layouts.
   */
  private static final int LAYOUT_TICKETSCANNING = 1;
  private static final int LAYOUT_MYSCANNEDLIST = 2;
  private static final int LAYOUT_MYSCANNEDDETAIL = 3;
  private static final int LAYOUT_SCANNEDTICKET = 4;

  private static final SparseIntArray layoutIdLookup = new SparseIntArray();

  static {
    layoutIdLookup.put(resources.R.layout.ticket_scanning, LAYOUT_TICKETSCANNING);
    layoutIdLookup.put(resources.R.layout.my_scanned_list, LAYOUT_MYSCANNEDLIST);
    layoutIdLookup.put(resources.R.layout.my_scanned_detail, LAYOUT_MYSCANNEDDETAIL);
    layoutIdLookup.put(resources.R.layout.scanned_ticket, LAYOUT_SCANNEDTICKET);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An id not put in the static block reads 0 here and the method returns null.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if (localizedLayoutId == 0) {
      return null;
    }
    // The tag is compared with the marker each layout carries on its root; a known id whose root
    // has any other tag falls out of the switch and throws.
    final Object tag = view.getTag();
    switch (localizedLayoutId) {
      case LAYOUT_TICKETSCANNING:
        if ("layout/ticket_scanning_0".equals(tag)) {
          return new databinding.TicketScanningBinding(bindingComponent, view);
        }
        break;
      case LAYOUT_MYSCANNEDLIST:
        if ("layout/my_scanned_list_0".equals(tag)) {
          return new scanbinding.MyScannedListBinding(bindingComponent, view);
        }
        break;
      case LAYOUT_MYSCANNEDDETAIL:
        if ("layout/my_scanned_detail_0".equals(tag)) {
          return new scanbinding.MyScannedDetailBinding(bindingComponent, view);
        }
        break;
      case LAYOUT_SCANNEDTICKET:
        if ("layout/scanned_ticket_0".equals(tag)) {
          return new databinding.ScannedTicketBinding(bindingComponent, view);
        }
        break;
    }
    throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
  }

  /**
   * Layouts whose root is several views are not mapped here: the result is null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  /**
   * No tag lookup is provided: 0 for every tag.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  /**
   * No BR id names are provided: null for every id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
