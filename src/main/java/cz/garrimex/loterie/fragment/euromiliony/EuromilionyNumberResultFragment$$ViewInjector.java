/*
 * Binds and unbinds the views of EuromilionyNumberResultFragment for ButterKnife. inject first
 * lets the base injector fill the inherited fields. It then looks up each of six required views by
 * id in the source and stores each in the matching fragment field. reset clears those same six
 * fields after the base reset, so the two methods must stay paired field for field.
 */
package cz.garrimex.loterie.fragment.euromiliony;

import android.view.View;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.fragment.NumberResultFragment$$ViewInjector;

public class EuromilionyNumberResultFragment$$ViewInjector<T extends cz.garrimex.loterie.fragment.euromiliony.EuromilionyNumberResultFragment>
    extends NumberResultFragment$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // layout. castView converts the view to the field's declared type, here LinearLayout.
    view = finder.findRequiredView(source, R.id.result_first_draw_container, "field 'mFirstDrawContainer'");
    target.mFirstDrawContainer = finder.castView(view, R.id.result_first_draw_container, "field 'mFirstDrawContainer'");
    view = finder.findRequiredView(source, R.id.result_second_draw_container, "field 'mSecondDrawContainer'");
    target.mSecondDrawContainer = finder.castView(view, R.id.result_second_draw_container, "field 'mSecondDrawContainer'");
    view = finder.findRequiredView(source, R.id.result_eurosance_container, "field 'mEurosanceContainer'");
    target.mEurosanceContainer = finder.castView(view, R.id.result_eurosance_container, "field 'mEurosanceContainer'");
    view = finder.findRequiredView(source, R.id.result_druha_sance_label, "field 'mDruhaSanceLabel'");
    target.mDruhaSanceLabel = finder.castView(view, R.id.result_druha_sance_label, "field 'mDruhaSanceLabel'");
    view = finder.findRequiredView(source, R.id.result_druha_sance_divider, "field 'mDruhaSanceDivider'");
    // The divider field is declared as a plain View, so it is stored without a cast.
    target.mDruhaSanceDivider = view;
    view = finder.findRequiredView(source, R.id.result_druha_sance, "field 'mDruhaSance'");
    target.mDruhaSance = finder.castView(view, R.id.result_druha_sance, "field 'mDruhaSance'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    // Clearing the references stops the fragment from holding onto its views; the fields stay null
    // until the next inject.
    target.mFirstDrawContainer = null;
    target.mSecondDrawContainer = null;
    target.mEurosanceContainer = null;
    target.mDruhaSanceLabel = null;
    target.mDruhaSanceDivider = null;
    target.mDruhaSance = null;
  }
}
