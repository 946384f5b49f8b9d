/*
 * Binds the eight view fields of the table-results fragment to views in an inflated layout, and
 * clears them again. inject looks up each view by its resource id through the finder, then casts
 * it to the field's type, passing a field description for the error text. reset sets the same
 * fields to null so the fragment keeps no references to its views. inject must run after the
 * layout exists, and the fragment calls it right after inflating.
 */
package cz.garrimex.loterie.fragment.eurojackpot;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;

public class EurojackpoTableResultsFragment$$ViewInjector<T extends cz.garrimex.loterie.fragment.eurojackpot.EurojackpoTableResultsFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and castView fails when the
    // view has another type; the quoted field name is what the resulting error reports.
    view = (View) finder.findRequiredView(source, R.id.result_week_title, "field 'mWeekTitle'");
    target.mWeekTitle = (TextView) finder.castView(view, R.id.result_week_title, "field 'mWeekTitle'");
    view = (View) finder.findRequiredView(source, R.id.result_euro_jackpot_table_container, "field 'mEuroTableContainer'");
    target.mEuroTableContainer = (LinearLayout) finder.castView(view, R.id.result_euro_jackpot_table_container, "field 'mEuroTableContainer'");
    view = (View) finder.findRequiredView(source, R.id.result_euro_jackpot, "field 'mEuroJackpot'");
    target.mEuroJackpot = (TextView) finder.castView(view, R.id.result_euro_jackpot, "field 'mEuroJackpot'");
    view = (View) finder.findRequiredView(source, R.id.result_euro_jackpot_extra_6_container, "field 'mEurojackpotExtra6Container'");
    target.mEurojackpotExtra6Container = (LinearLayout) finder.castView(view, R.id.result_euro_jackpot_extra_6_container, "field 'mEurojackpotExtra6Container'");
    view = (View) finder.findRequiredView(source, R.id.result_euro_jackpot_plus_mega_wrapper, "field 'mEurojackpotPlusMegaWrapper'");
    target.mEurojackpotPlusMegaWrapper = (LinearLayout) finder.castView(view, R.id.result_euro_jackpot_plus_mega_wrapper, "field 'mEurojackpotPlusMegaWrapper'");
    view = (View) finder.findRequiredView(source, R.id.result_euro_jackpot_plus_mega_table_container, "field 'mEurojackpotPlusMegaTableContainer'");
    target.mEurojackpotPlusMegaTableContainer = (LinearLayout) finder.castView(view, R.id.result_euro_jackpot_plus_mega_table_container, "field 'mEurojackpotPlusMegaTableContainer'");
    view = (View) finder.findRequiredView(source, R.id.result_euro_jackpot_extra_6, "field 'mEuroJackpotExtra6'");
    target.mEuroJackpotExtra6 = (TextView) finder.castView(view, R.id.result_euro_jackpot_extra_6, "field 'mEuroJackpotExtra6'");
    view = (View) finder.findRequiredView(source, R.id.lyt_jackpot, "field 'mLytJackpot'");
    target.mLytJackpot = (LinearLayout) finder.castView(view, R.id.lyt_jackpot, "field 'mLytJackpot'");
  }

  /**
   * Nulls exactly the fields that inject sets, so a new injected field needs a line in both
   * methods.
   */
  @Override public void reset(T target) {
    target.mWeekTitle = null;
    target.mEuroTableContainer = null;
    target.mEuroJackpot = null;
    target.mEurojackpotExtra6Container = null;
    target.mEurojackpotPlusMegaWrapper = null;
    target.mEurojackpotPlusMegaTableContainer = null;
    target.mEuroJackpotExtra6 = null;
    target.mLytJackpot = null;
  }
}
