/*
 * Binds the ten views of a SportkaTableResultsFragment layout to the fragment's fields and clears
 * them again. It implements the injector interface itself rather than extending a parent injector,
 * so only these ten fields are handled. inject looks up each id in source through the Finder and
 * casts it to the field's declared type, TextView or LinearLayout. reset sets the same fields back
 * to null.
 */
package cz.garrimex.loterie.fragment.sportka;

import android.view.View;

import butterknife.ButterKnife;

public class SportkaTableResultsFragment$$ViewInjector<T extends cz.garrimex.loterie.fragment.sportka.SportkaTableResultsFragment> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws when source lacks an id, and castView fails when the view is not of
   * the field's type; both errors name the field from the quoted description.
   */
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused as a scratch holder between the lookup and the cast of each field.
    View view;
    view = finder.findRequiredView(source, cz.garrimex.loterie.R.id.result_week_title, "field 'mWeekTitle'");
    target.mWeekTitle = finder.castView(view, cz.garrimex.loterie.R.id.result_week_title, "field 'mWeekTitle'");
    view = finder.findRequiredView(source, cz.garrimex.loterie.R.id.result_sportka_table_container, "field 'mSportkaTableContainer'");
    target.mSportkaTableContainer = finder.castView(view, cz.garrimex.loterie.R.id.result_sportka_table_container, "field 'mSportkaTableContainer'");
    view = finder.findRequiredView(source, cz.garrimex.loterie.R.id.result_sportka_sance_table_container, "field 'mSanceTableContainer'");
    target.mSanceTableContainer = finder.castView(view, cz.garrimex.loterie.R.id.result_sportka_sance_table_container, "field 'mSanceTableContainer'");
    // mJackpotSance, like mWeekTitle and mSportkaSuperjackpot, is a text view rather than a
    // container, so castView yields a TextView here.
    view = finder.findRequiredView(source, cz.garrimex.loterie.R.id.result_sportka_jackpot_sance, "field 'mJackpotSance'");
    target.mJackpotSance = finder.castView(view, cz.garrimex.loterie.R.id.result_sportka_jackpot_sance, "field 'mJackpotSance'");
    view = finder.findRequiredView(source, cz.garrimex.loterie.R.id.result_sportka_stokrat2_container, "field 'mStokrat2Container'");
    target.mStokrat2Container = finder.castView(view, cz.garrimex.loterie.R.id.result_sportka_stokrat2_container, "field 'mStokrat2Container'");
    view = finder.findRequiredView(source, cz.garrimex.loterie.R.id.result_sportka_stokrat2_table_container, "field 'mStokrat2TableContainer'");
    target.mStokrat2TableContainer = finder.castView(view, cz.garrimex.loterie.R.id.result_sportka_stokrat2_table_container, "field 'mStokrat2TableContainer'");
    view = finder.findRequiredView(source, cz.garrimex.loterie.R.id.result_sportka_vecne_container, "field 'mVecneContainer'");
    target.mVecneContainer = finder.castView(view, cz.garrimex.loterie.R.id.result_sportka_vecne_container, "field 'mVecneContainer'");
    view = finder.findRequiredView(source, cz.garrimex.loterie.R.id.result_sportka_vecne_table_container, "field 'mVecneTableContainer'");
    target.mVecneTableContainer = finder.castView(view, cz.garrimex.loterie.R.id.result_sportka_vecne_table_container, "field 'mVecneTableContainer'");
    view = finder.findRequiredView(source, cz.garrimex.loterie.R.id.result_sportka_superjackpot, "field 'mSportkaSuperjackpot'");
    target.mSportkaSuperjackpot = finder.castView(view, cz.garrimex.loterie.R.id.result_sportka_superjackpot, "field 'mSportkaSuperjackpot'");
    view = finder.findRequiredView(source, cz.garrimex.loterie.R.id.result_sportka_expected_jackpot_container, "field 'mExpectedJackpotContainer'");
    target.mExpectedJackpotContainer = finder.castView(view, cz.garrimex.loterie.R.id.result_sportka_expected_jackpot_container, "field 'mExpectedJackpotContainer'");
  }

  /**
   * Clears every field that inject set, in the same order, so none keeps a view reference; the
   * views themselves are left untouched.
   */
  public void reset(T target) {
    target.mWeekTitle = null;
    target.mSportkaTableContainer = null;
    target.mSanceTableContainer = null;
    target.mJackpotSance = null;
    target.mStokrat2Container = null;
    target.mStokrat2TableContainer = null;
    target.mVecneContainer = null;
    target.mVecneTableContainer = null;
    target.mSportkaSuperjackpot = null;
    target.mExpectedJackpotContainer = null;
  }
}
