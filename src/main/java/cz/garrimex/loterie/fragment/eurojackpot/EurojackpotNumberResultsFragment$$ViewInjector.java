/*
 * Binds the five Eurojackpot result views onto the fragment's fields by resource id, after the
 * base number-result bindings. reset clears the same fields again.
 */
package cz.garrimex.loterie.fragment.eurojackpot;

import android.view.View;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.fragment.NumberResultFragment$$ViewInjector;

public class EurojackpotNumberResultsFragment$$ViewInjector<T extends EurojackpotNumberResultsFragment> extends NumberResultFragment$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    // The superclass binds the shared NumberResultFragment fields before the Eurojackpot-specific
    // ones.
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails when the id is missing from the layout, and castView converts the
    // view to the field's declared type.
    view = (View) finder.findRequiredView(source, R.id.result_first_draw_container, "field 'mFirstDrawContainer'");
    target.mFirstDrawContainer = finder.castView(view, R.id.result_first_draw_container, "field 'mFirstDrawContainer'");
    view = (View) finder.findRequiredView(source, R.id.result_second_draw_container, "field 'mSecondDrawContainer'");
    target.mSecondDrawContainer = finder.castView(view, R.id.result_second_draw_container, "field 'mSecondDrawContainer'");
    view = (View) finder.findRequiredView(source, R.id.result_extra_number_draw_container, "field 'mExtraNumberDrawContainer'");
    target.mExtraNumberDrawContainer = finder.castView(view, R.id.result_extra_number_draw_container, "field 'mExtraNumberDrawContainer'");
    view = (View) finder.findRequiredView(source, R.id.plus_mega_container, "field 'mPlusMegaContainer'");
    target.mPlusMegaContainer = finder.castView(view, R.id.plus_mega_container, "field 'mPlusMegaContainer'");
    view = (View) finder.findRequiredView(source, R.id.plus_mega_text, "field 'mPlusMegaText'");
    target.mPlusMegaText = finder.castView(view, R.id.plus_mega_text, "field 'mPlusMegaText'");
  }

  @Override public void reset(T target) {
    // Nulling the fields after the base reset releases the views, so stale layouts are not held
    // after the view is destroyed.
    super.reset(target);

    target.mFirstDrawContainer = null;
    target.mSecondDrawContainer = null;
    target.mExtraNumberDrawContainer = null;
    target.mPlusMegaContainer = null;
    target.mPlusMegaText = null;
  }
}
