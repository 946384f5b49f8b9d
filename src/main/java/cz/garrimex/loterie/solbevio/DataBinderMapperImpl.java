/*
 * Maps layout ids to data binding classes for this module, which knows a single layout,
 * dialog_bad_words, and leaves all other layouts to the two mappers from collectDependencies.
 * getDataBinder turns the framework layout id into a local index through a static lookup table,
 * checks the root view's tag and builds DialogBadWordsBinding.
 */
package cz.garrimex.loterie.solbevio;

import solbevio.LayoutIds;

import kenticobinding.DialogBadWordsBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Must be nonzero, because SparseIntArray.get returns 0 for unknown keys and getDataBinder
   * treats 0 as a layout it does not own.
   */
  private static final int LAYOUT_DIALOGBADWORDS = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.DIALOG_BAD_WORDS, LAYOUT_DIALOGBADWORDS);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base adapters mapper and the core module's mapper handle the layouts this class does not
    // map.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cz.garrimex.loterie.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the id is not in the table; returning null leaves the layout to another mapper.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGBADWORDS: {
          // Only this exact tag is accepted; any other tag throws IllegalArgumentException rather
          // than returning null.
          if ("layout/dialog_bad_words_0".equals(tag)) {
            return new DialogBadWordsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bad_words is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns before views[0] is read, so an empty array cannot raise an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
