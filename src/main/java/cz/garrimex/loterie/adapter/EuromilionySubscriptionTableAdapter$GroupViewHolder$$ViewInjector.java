/*
 * Binds the draw-date and draw-win text views of the check-table header row to a GroupViewHolder,
 * and nulls both fields in reset. Each lookup goes through findRequiredView and then castView,
 * with the quoted field name passed for ButterKnife's error message.
 */
package cz.garrimex.loterie.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;

public class EuromilionySubscriptionTableAdapter$GroupViewHolder$$ViewInjector<T extends EuromilionySubscriptionTableAdapter.GroupViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.check_result_draw_date, "field 'mDrawDate'");
    target.mDrawDate = (TextView) finder.castView(view, R.id.check_result_draw_date, "field 'mDrawDate'");
    view = (View) finder.findRequiredView(source, R.id.check_result_draw_win, "field 'mDrawWin'");
    target.mDrawWin = (TextView) finder.castView(view, R.id.check_result_draw_win, "field 'mDrawWin'");
  }

  @Override public void reset(T target) {
    target.mDrawDate = null;
    target.mDrawWin = null;
  }
}
