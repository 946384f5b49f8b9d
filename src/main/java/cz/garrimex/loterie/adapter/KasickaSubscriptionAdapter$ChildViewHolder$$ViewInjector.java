/*
 * Binds the child row's single required view, the linear layout that holds the per-result tables,
 * into mGameFieldContainer by id. reset clears that reference so the holder no longer points at
 * the view.
 */
package cz.garrimex.loterie.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;

public class KasickaSubscriptionAdapter$ChildViewHolder$$ViewInjector<T extends KasickaSubscriptionAdapter.ChildViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.check_result_game_field_container, "field 'mGameFieldContainer'");
    target.mGameFieldContainer = finder.castView(view, R.id.check_result_game_field_container, "field 'mGameFieldContainer'");
  }

  @Override public void reset(T target) {
    target.mGameFieldContainer = null;
  }
}
