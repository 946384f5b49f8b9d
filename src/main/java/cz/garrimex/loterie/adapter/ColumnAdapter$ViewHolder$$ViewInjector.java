/*
 * Binds the single text view of a ColumnAdapter.ViewHolder, with id R.id.grid_box_text, into its
 * gridBox field, and reset sets that field back to null.
 */
package cz.garrimex.loterie.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;

public class ColumnAdapter$ViewHolder$$ViewInjector<T extends ColumnAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.grid_box_text, "field 'gridBox'");
    target.gridBox = (TextView) finder.castView(view, R.id.grid_box_text, "field 'gridBox'");
  }

  @Override public void reset(T target) {
    target.gridBox = null;
  }
}
