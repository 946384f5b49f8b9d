/*
 * Binds MenuAdapter.ViewHolder's logo image and background layout by id. inject requires each view
 * in the source, casts it and stores it in menuLogo or menuBackground. reset sets both fields back
 * to null.
 */
package cz.garrimex.loterie.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;

public class MenuAdapter$ViewHolder$$ViewInjector<T extends MenuAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.menu_logo, "field 'menuLogo'");
    target.menuLogo = finder.castView(view, R.id.menu_logo, "field 'menuLogo'");
    view = finder.findRequiredView(source, R.id.menu_background, "field 'menuBackground'");
    target.menuBackground = finder.castView(view, R.id.menu_background, "field 'menuBackground'");
  }

  @Override public void reset(T target) {
    target.menuLogo = null;
    target.menuBackground = null;
  }
}
