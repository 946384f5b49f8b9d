/*
 * Binds the views of EuromilionyTableResultsFragment for ButterKnife. inject looks up each of
 * seven required views by id in the source, casts it to the type of the matching fragment field
 * and stores it. reset sets the same seven fields back to null. The class implements the injector
 * interface directly, so there are no parent fields to bind first and no super calls.
 */
package cz.garrimex.loterie.fragment.euromiliony;

import android.view.View;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;

public class EuromilionyTableResultsFragment$$ViewInjector<T extends cz.garrimex.loterie.fragment.euromiliony.EuromilionyTableResultsFragment>
    implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {

    View view;
    // A missing id makes findRequiredView fail with the quoted field description, and a view of
    // the wrong type makes castView fail. The layout must therefore declare every id used here,
    // each with a compatible view type.
    view = finder.findRequiredView(source, R.id.result_week_title, "field 'mWeekTitle'");
    target.mWeekTitle = finder.castView(view, R.id.result_week_title, "field 'mWeekTitle'");
    view = finder.findRequiredView(source, R.id.result_euro_table_container, "field 'mEuroTableContainer'");
    target.mEuroTableContainer = finder.castView(view, R.id.result_euro_table_container, "field 'mEuroTableContainer'");
    view = finder.findRequiredView(source, R.id.result_euro_jackpot, "field 'mJackpot'");
    target.mJackpot = finder.castView(view, R.id.result_euro_jackpot, "field 'mJackpot'");
    view = finder.findRequiredView(source, R.id.result_euro_suppose_table_container, "field 'mEuroSupposeTableContainer'");
    target.mEuroSupposeTableContainer = finder.castView(view, R.id.result_euro_suppose_table_container, "field 'mEuroSupposeTableContainer'");
    view = finder.findRequiredView(source, R.id.result_euro_sance_table_container, "field 'mEuroSanceTableContainer'");
    target.mEuroSanceTableContainer = finder.castView(view, R.id.result_euro_sance_table_container, "field 'mEuroSanceTableContainer'");
    view = finder.findRequiredView(source, R.id.result_euro_druha_sance_label, "field 'mEuroDruhaSanceLabel'");
    target.mEuroDruhaSanceLabel = finder.castView(view, R.id.result_euro_druha_sance_label, "field 'mEuroDruhaSanceLabel'");
    view = finder.findRequiredView(source, R.id.result_euro_druha_sance_table_container, "field 'mEuroDruhaSanceTableContainer'");
    target.mEuroDruhaSanceTableContainer = finder.castView(view, R.id.result_euro_druha_sance_table_container, "field 'mEuroDruhaSanceTableContainer'");
  }

  /**
   * Drops the view references so the fragment no longer holds its views. The fields stay null
   * until inject runs again.
   */
  @Override public void reset(T target) {
    target.mWeekTitle = null;
    target.mEuroTableContainer = null;
    target.mJackpot = null;
    target.mEuroSupposeTableContainer = null;
    target.mEuroSanceTableContainer = null;
    target.mEuroDruhaSanceLabel = null;
    target.mEuroDruhaSanceTableContainer = null;
  }
}
