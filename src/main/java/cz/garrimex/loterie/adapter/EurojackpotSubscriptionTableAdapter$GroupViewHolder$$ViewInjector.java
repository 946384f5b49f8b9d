/*
 * Binds the group header holder's draw date and draw win text views by id, failing with the field
 * name as description when either is absent or of the wrong type, and nulls both on reset.
 */
package cz.garrimex.loterie.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;

public class EurojackpotSubscriptionTableAdapter$GroupViewHolder$$ViewInjector<T extends EurojackpotSubscriptionTableAdapter.GroupViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.check_result_draw_date, "field 'mDrawDate'");
    target.mDrawDate = finder.castView(view, R.id.check_result_draw_date, "field 'mDrawDate'");
    view = finder.findRequiredView(source, R.id.check_result_draw_win, "field 'mDrawWin'");
    target.mDrawWin = finder.castView(view, R.id.check_result_draw_win, "field 'mDrawWin'");
  }

  /**
   * Mirrors inject, so both methods must stay in step.
   */
  @Override public void reset(T target) {
    target.mDrawDate = null;
    target.mDrawWin = null;
  }
}
