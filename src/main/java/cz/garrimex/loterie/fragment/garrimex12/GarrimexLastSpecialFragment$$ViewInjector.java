/*
 * Binds the prize views and the title of the extra results screen on top of the shared views from
 * the base injector, and sets them all back to null in reset.
 */
package cz.garrimex.loterie.fragment.garrimex12;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;

/**
 * Besides the base fields, this requires the three amount views, the three count views and
 * saz_title. fragment_garrimex_last must therefore contain all of them, and GarrimexLastWeekFragment
 * inflates the same layout.
 */
public class GarrimexLastSpecialFragment$$ViewInjector<T extends GarrimexLastSpecialFragment> extends Garrimex12BaseFragment$$ViewInjector<T> {
  /**
   * super binds the base fields first, so if a prize view is missing and injection fails, the
   * shared fields are already assigned.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = (View) finder.findRequiredView(source, R.id.saz_first, "field 'mFirstWin'");
    target.mFirstWin = (TextView) finder.castView(view, R.id.saz_first, "field 'mFirstWin'");
    view = (View) finder.findRequiredView(source, R.id.saz_first_count, "field 'mFirstCount'");
    target.mFirstCount = (TextView) finder.castView(view, R.id.saz_first_count, "field 'mFirstCount'");
    view = (View) finder.findRequiredView(source, R.id.saz_second, "field 'mSecondWin'");
    target.mSecondWin = (TextView) finder.castView(view, R.id.saz_second, "field 'mSecondWin'");
    view = (View) finder.findRequiredView(source, R.id.saz_second_count, "field 'mSecondCount'");
    target.mSecondCount = (TextView) finder.castView(view, R.id.saz_second_count, "field 'mSecondCount'");
    view = (View) finder.findRequiredView(source, R.id.saz_third, "field 'mThirdWin'");
    target.mThirdWin = (TextView) finder.castView(view, R.id.saz_third, "field 'mThirdWin'");
    view = (View) finder.findRequiredView(source, R.id.saz_third_count, "field 'mThirdCount'");
    target.mThirdCount = (TextView) finder.castView(view, R.id.saz_third_count, "field 'mThirdCount'");
    // Unlike the last-week injector, this one also binds mTitle, which GarrimexLastSpecialFragment
    // sets in onCreateView.
    view = (View) finder.findRequiredView(source, R.id.saz_title, "field 'mTitle'");
    target.mTitle = (TextView) finder.castView(view, R.id.saz_title, "field 'mTitle'");
  }

  /**
   * The base fields are cleared first, then the seven fields bound here, in the same order inject
   * assigns them.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.mFirstWin = null;
    target.mFirstCount = null;
    target.mSecondWin = null;
    target.mSecondCount = null;
    target.mThirdWin = null;
    target.mThirdCount = null;
    target.mTitle = null;
  }
}
