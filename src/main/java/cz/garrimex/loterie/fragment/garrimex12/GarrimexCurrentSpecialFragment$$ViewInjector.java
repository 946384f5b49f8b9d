/*
 * Binds mTitle for the extra offer screen after the base injector has bound the shared views;
 * reset clears the base fields and then mTitle.
 */
package cz.garrimex.loterie.fragment.garrimex12;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;

/**
 * Injects the base fields first, then mTitle, so fragment_garrimex_thisweek must also contain
 * saz_title.
 */
public class GarrimexCurrentSpecialFragment$$ViewInjector<T extends GarrimexCurrentSpecialFragment> extends Garrimex12BaseFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // As a required view, a missing saz_title makes the whole injection fail.
    view = (View) finder.findRequiredView(source, R.id.saz_title, "field 'mTitle'");
    target.mTitle = (TextView) finder.castView(view, R.id.saz_title, "field 'mTitle'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mTitle = null;
  }
}
