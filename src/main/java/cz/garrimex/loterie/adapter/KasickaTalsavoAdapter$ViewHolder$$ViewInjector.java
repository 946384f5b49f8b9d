/*
 * Binds the single text box of a talsavo grid cell holder. inject looks up the required view by
 * its id and casts it into gridBox, and reset clears that reference again.
 */
package cz.garrimex.loterie.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;

public class KasickaTalsavoAdapter$ViewHolder$$ViewInjector<T extends KasickaTalsavoAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.grid_box_text, "field 'gridBox'");
    target.gridBox = finder.castView(view, R.id.grid_box_text, "field 'gridBox'");
  }

  @Override public void reset(T target) {
    target.gridBox = null;
  }
}
