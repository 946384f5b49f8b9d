/*
 * Supplies data-binding objects for two tutorial fragment layouts and names two other mappers as
 * dependencies. A static table turns the framework's layout id into a local case number.
 * getDataBinder then checks the root view's tag against the expected layout tag before it builds
 * the binding class. Layout ids that are not in the table give null, which leaves other mappers to
 * answer.
 */
package cz.garrimex.loterie.tutorial;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.TutorialFragmentBinding;
import databinding.TutorialStepFragmentBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values are local case numbers 1 and 2; SparseIntArray.get
   * returns 0 for a missing key, and the "> 0" checks below read 0 as "not handled here".
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(LayoutIds.FRAGMENT_TUTORIAL, 1);
    layoutIds.put(LayoutIds.FRAGMENT_TUTORIAL_STEP, 2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cz.garrimex.loterie.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, FRAGMENT_TUTORIAL maps to 1 and reaches case 1, while any other id maps to 0
    // and falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // A matching id with a different tag throws rather than returning null, so a view from
          // the wrong layout is never bound.
          if("layout/fragment_tutorial_0".equals(tag)) {
            return new TutorialFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/fragment_tutorial_step_0".equals(tag)) {
            return new TutorialStepFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tutorial_step is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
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
