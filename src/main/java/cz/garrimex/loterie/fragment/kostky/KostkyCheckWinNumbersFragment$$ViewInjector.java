/*
 * Binds the result ListView of KostkyCheckWinNumbersFragment on top of the parent injector. Both
 * inject and reset call super first, so the fields declared in CheckResultContentFragment are
 * bound and cleared together with mResultList; the layout must contain check_result_list.
 */
package cz.garrimex.loterie.fragment.kostky;

import android.view.View;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.fragment.CheckResultContentFragment$$ViewInjector;

// Generated code from Butter Knife. Do not modify!
public class KostkyCheckWinNumbersFragment$$ViewInjector<T extends cz.garrimex.loterie.fragment.kostky.KostkyCheckWinNumbersFragment> extends CheckResultContentFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.check_result_list, "field 'mResultList'");
    target.mResultList = finder.castView(view, R.id.check_result_list, "field 'mResultList'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mResultList = null;
  }
}
