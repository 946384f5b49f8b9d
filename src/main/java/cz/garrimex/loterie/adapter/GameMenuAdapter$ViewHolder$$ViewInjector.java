/*
 * Binds the label, icon and background views of a game-menu row to a GameMenuAdapter.ViewHolder,
 * and nulls the three fields in reset. Each id is fetched with findRequiredView and cast with
 * castView, with the field name passed for error messages.
 */
package cz.garrimex.loterie.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;

public class GameMenuAdapter$ViewHolder$$ViewInjector<T extends GameMenuAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.game_menu_label, "field 'mLabel'");
    target.mLabel = (TextView) finder.castView(view, R.id.game_menu_label, "field 'mLabel'");
    view = (View) finder.findRequiredView(source, R.id.game_menu_icon, "field 'mIcon'");
    target.mIcon = (ImageView) finder.castView(view, R.id.game_menu_icon, "field 'mIcon'");
    view = (View) finder.findRequiredView(source, R.id.game_menu_background, "field 'mBackground'");
    target.mBackground = (LinearLayout) finder.castView(view, R.id.game_menu_background, "field 'mBackground'");
  }

  @Override public void reset(T target) {
    target.mLabel = null;
    target.mIcon = null;
    target.mBackground = null;
  }
}
