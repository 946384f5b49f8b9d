/*
 * Binds a GroupViewHolder's draw date and draw win TextViews by resource id. inject finds each
 * required view in source and casts it into its field, and reset nulls both fields.
 */
package cz.garrimex.loterie.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;

public class StastnychSubscriptionTableAdapter$GroupViewHolder$$ViewInjector<T extends StastnychSubscriptionTableAdapter.GroupViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.check_result_draw_date, "field 'mDrawDate'");
    target.mDrawDate = finder.castView(view, R.id.check_result_draw_date, "field 'mDrawDate'");
    view = finder.findRequiredView(source, R.id.check_result_draw_win, "field 'mDrawWin'");
    target.mDrawWin = finder.castView(view, R.id.check_result_draw_win, "field 'mDrawWin'");
  }

  /**
   * After reset both fields stay null until inject runs again.
   */
  @Override public void reset(T target) {
    target.mDrawDate = null;
    target.mDrawWin = null;
  }
}
