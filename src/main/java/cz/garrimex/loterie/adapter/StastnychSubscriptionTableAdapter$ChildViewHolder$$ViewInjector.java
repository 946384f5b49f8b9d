/*
 * Binds the three views of a ChildViewHolder by resource id. inject looks up each required view in
 * source, casts it to the field's type and stores it on the target. reset sets the same three
 * fields back to null, so the holder drops its view references.
 */
package cz.garrimex.loterie.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;

public class StastnychSubscriptionTableAdapter$ChildViewHolder$$ViewInjector<T extends StastnychSubscriptionTableAdapter.ChildViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in source, and the quoted text names the field in
    // that failure.
    view = finder.findRequiredView(source, R.id.check_result_game_field_container, "field 'mGameFieldContainer'");
    target.mGameFieldContainer = finder.castView(view, R.id.check_result_game_field_container, "field 'mGameFieldContainer'");
    view = finder.findRequiredView(source, R.id.check_result_sance_title, "field 'mSanceTitle'");
    target.mSanceTitle = finder.castView(view, R.id.check_result_sance_title, "field 'mSanceTitle'");
    view = finder.findRequiredView(source, R.id.check_result_sance_container, "field 'mSanceContainer'");
    target.mSanceContainer = finder.castView(view, R.id.check_result_sance_container, "field 'mSanceContainer'");
  }

  @Override public void reset(T target) {
    target.mGameFieldContainer = null;
    target.mSanceTitle = null;
    target.mSanceContainer = null;
  }
}
