/*
 * Binds SazkamobilSubscriptionTableAdapter.GroupViewHolder's mDrawDate and mDrawWin text views by
 * id, storing each found and cast view on the target; reset sets both back to null. Both ids are
 * looked up as required views, so a group layout lacking either one fails during inject.
 */
package cz.garrimex.loterie.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;

public class SazkamobilSubscriptionTableAdapter$GroupViewHolder$$ViewInjector<T extends SazkamobilSubscriptionTableAdapter.GroupViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.check_result_draw_date, "field 'mDrawDate'");
    target.mDrawDate = finder.castView(view, R.id.check_result_draw_date, "field 'mDrawDate'");
    view = finder.findRequiredView(source, R.id.check_result_draw_win, "field 'mDrawWin'");
    target.mDrawWin = finder.castView(view, R.id.check_result_draw_win, "field 'mDrawWin'");
  }

  @Override public void reset(T target) {
    target.mDrawDate = null;
    target.mDrawWin = null;
  }
}
