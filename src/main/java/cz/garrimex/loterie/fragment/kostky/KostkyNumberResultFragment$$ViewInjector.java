/*
 * Connects the number result fragment to six views of its inflated layout and later releases them.
 * inject looks up each layout id through the finder, passing the target field's name for the error
 * message, and casts the view to that field's type. reset sets the same six fields back to null,
 * so the fragment must not touch them after reset until inject runs again.
 */
package cz.garrimex.loterie.fragment.kostky;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;

public class KostkyNumberResultFragment$$ViewInjector<T extends cz.garrimex.loterie.fragment.kostky.KostkyNumberResultFragment> implements ButterKnife.Injector<T> {
  /**
   * Called with the inflated root as source; each pair of lines finds one view and assigns it, so
   * an id absent from the layout stops the binding at that field.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.result_date, "field 'mDate'");
    target.mDate = (TextView) finder.castView(view, R.id.result_date, "field 'mDate'");
    view = (View) finder.findRequiredView(source, R.id.result_countdown, "field 'mCountdown'");
    target.mCountdown = (TextView) finder.castView(view, R.id.result_countdown, "field 'mCountdown'");
    view = (View) finder.findRequiredView(source, R.id.result_result_number_lable, "field 'mNumberLabel'");
    target.mNumberLabel = (TextView) finder.castView(view, R.id.result_result_number_lable, "field 'mNumberLabel'");
    view = (View) finder.findRequiredView(source, R.id.result_draw_container, "field 'mDrawContainer'");
    target.mDrawContainer = (LinearLayout) finder.castView(view, R.id.result_draw_container, "field 'mDrawContainer'");
    view = (View) finder.findRequiredView(source, R.id.result_kostky_sum, "field 'mSum'");
    target.mSum = (TextView) finder.castView(view, R.id.result_kostky_sum, "field 'mSum'");
    view = (View) finder.findRequiredView(source, R.id.result_kostky_figures, "field 'mFigures'");
    target.mFigures = (TextView) finder.castView(view, R.id.result_kostky_figures, "field 'mFigures'");
  }

  @Override public void reset(T target) {
    target.mDate = null;
    target.mCountdown = null;
    target.mNumberLabel = null;
    target.mDrawContainer = null;
    target.mSum = null;
    target.mFigures = null;
  }
}
