/*
 * Binds the draw-date and draw-win text views of a SportkaSubscriptionTableAdapter group header to
 * the GroupViewHolder fields with findRequiredView and castView, and reset nulls both fields
 * again.
 */
package cz.garrimex.loterie.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;

public class SportkaSubscriptionTableAdapter$GroupViewHolder$$ViewInjector<T extends cz.garrimex.loterie.adapter.SportkaSubscriptionTableAdapter.GroupViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.check_result_draw_date, "field 'mDrawDate'");
    target.mDrawDate = finder.castView(view, R.id.check_result_draw_date, "field 'mDrawDate'");
    view = finder.findRequiredView(source, R.id.check_result_draw_win, "field 'mDrawWin'");
    target.mDrawWin = finder.castView(view, R.id.check_result_draw_win, "field 'mDrawWin'");
  }

  /**
   * Clears exactly the two fields set in inject, so the holder keeps no view references after
   * reset.
   */
  @Override public void reset(T target) {
    target.mDrawDate = null;
    target.mDrawWin = null;
  }
}
