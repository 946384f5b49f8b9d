/*
 * Binds the header row's draw label and win label to a KenoSubscriptionAdapter.GroupViewHolder,
 * and nulls both fields on reset. Each view must exist under its id and be a TextView. The view
 * under check_result_draw_date is given the draw id in fillGroup, not a date.
 */
package cz.garrimex.loterie.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;

public class KenoSubscriptionAdapter$GroupViewHolder$$ViewInjector<T extends KenoSubscriptionAdapter.GroupViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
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
