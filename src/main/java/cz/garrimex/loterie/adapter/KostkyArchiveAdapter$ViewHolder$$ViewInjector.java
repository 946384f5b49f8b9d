/*
 * Binds the label and the cube container of a Kostky archive row to a
 * KostkyArchiveAdapter.ViewHolder, and nulls both fields on reset. Each lookup requires the view
 * to exist under its id and be of the field's type. The quoted field name identifies the field
 * when it is not.
 */
package cz.garrimex.loterie.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;

public class KostkyArchiveAdapter$ViewHolder$$ViewInjector<T extends KostkyArchiveAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.archive_label, "field 'mArchiveLabel'");
    target.mArchiveLabel = (TextView) finder.castView(view, R.id.archive_label, "field 'mArchiveLabel'");
    view = (View) finder.findRequiredView(source, R.id.archive_container, "field 'mArchiveContainer'");
    target.mArchiveContainer = (LinearLayout) finder.castView(view, R.id.archive_container, "field 'mArchiveContainer'");
  }

  @Override public void reset(T target) {
    target.mArchiveLabel = null;
    target.mArchiveContainer = null;
  }
}
