/*
 * Binds the three row views of Garrimex12MenuAdapter.ViewHolder by id. inject finds each one in
 * the source with findRequiredView, casts it to the field's type with castView and stores it on
 * the target. reset clears the same three fields.
 */
package cz.garrimex.loterie.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;

public class Garrimex12MenuAdapter$ViewHolder$$ViewInjector<T extends Garrimex12MenuAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Views are looked up in label, icon, background order. The string passed with each id names the
   * target field in the error raised when that view is missing from source.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.game_menu_label, "field 'mLabel'");
    target.mLabel = finder.castView(view, R.id.game_menu_label, "field 'mLabel'");
    view = finder.findRequiredView(source, R.id.game_menu_icon, "field 'mIcon'");
    target.mIcon = finder.castView(view, R.id.game_menu_icon, "field 'mIcon'");
    view = finder.findRequiredView(source, R.id.game_menu_background, "field 'mBackground'");
    target.mBackground = finder.castView(view, R.id.game_menu_background, "field 'mBackground'");
  }

  /**
   * Drops the references set by inject, so the holder keeps no views afterwards.
   */
  @Override public void reset(T target) {
    target.mLabel = null;
    target.mIcon = null;
    target.mBackground = null;
  }
}
