/*
 * Turns four info-screen layout IDs into their generated binding objects. A static sparse table
 * gives each known layout ID a local code starting at 1. getDataBinder verifies the root view's
 * tag and constructs the binding class for that code. An unknown ID returns null, and a bad or
 * missing tag on a known one throws.
 */
package cz.garrimex.loterie.info;

import app.lottery.ui3.LayoutIds;

import app.info.databinding.DialogContactSupportBinding;
import app.info.databinding.FragmentAboutAppBinding;
import app.info.databinding.FragmentClaimFormWebViewBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps this module's four layout IDs to their binding classes. Other layouts go to the mappers
 * from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DIALOGCONTACTSUPPORT = 1;

  private static final int LAYOUT_FRAGMENTABOUTAPP = 2;

  private static final int LAYOUT_FRAGMENTCLAIMFORMWEBVIEW = 3;

  /**
   * The report layout is keyed by the app's own R.layout ID rather than LayoutIds, and its binding
   * class comes from another package.
   */
  private static final int LAYOUT_FRAGMENTREPORT = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.dialog_contact_support, LAYOUT_DIALOGCONTACTSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_about_app, LAYOUT_FRAGMENTABOUTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_claim_form_web_view, LAYOUT_FRAGMENTCLAIMFORMWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cz.garrimex.loterie.R.layout.fragment_report, LAYOUT_FRAGMENTREPORT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown key. Because the codes start at 1, the check
    // below separates known layouts from the rest.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // An untagged root view of a known layout throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGCONTACTSUPPORT: {
          // The tag must match exactly, including the _0 suffix. A mismatch throws with the layout
          // name and the received tag.
          if ("layout/dialog_contact_support_0".equals(tag)) {
            return new DialogContactSupportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_contact_support is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUTAPP: {
          if ("layout/fragment_about_app_0".equals(tag)) {
            return new FragmentAboutAppBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_app is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLAIMFORMWEBVIEW: {
          if ("layout/fragment_claim_form_web_view_0".equals(tag)) {
            return new FragmentClaimFormWebViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_claim_form_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORT: {
          if ("layout/fragment_report_0".equals(tag)) {
            // This is the only case whose binding class lives outside app.info.databinding.
            return new databinding.ReportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null before any lookup when the array is null or empty, so the views[0] read below
    // always has an element.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for a known layout. The method returns null
      // on every path that does not throw.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A fresh list on each call, holding the androidx base adapters mapper and then the core
    // module's mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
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
