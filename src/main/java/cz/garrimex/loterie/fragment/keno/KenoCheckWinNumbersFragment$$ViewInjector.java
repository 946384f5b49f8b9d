/*
 * Binds the Keno winning-numbers fragment. The parent class's bindings run first, then the result
 * list is looked up as a required view and cast into mResultList. reset clears the parent's fields
 * through super and then nulls mResultList.
 */
package cz.garrimex.loterie.fragment.keno;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.fragment.CheckResultContentFragment$$ViewInjector;

public class KenoCheckWinNumbersFragment$$ViewInjector<T extends cz.garrimex.loterie.fragment.keno.KenoCheckWinNumbersFragment> extends CheckResultContentFragment$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    super.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.check_result_list, "field 'mResultList'");
    target.mResultList = finder.<ListView>castView(view, R.id.check_result_list, "field 'mResultList'");
  }

  @Override public void reset(T target) {
    super.reset(target);
    target.mResultList = null;
  }
}
