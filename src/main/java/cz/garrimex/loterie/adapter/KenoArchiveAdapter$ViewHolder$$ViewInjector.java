/*
 * Binds the three views of a Keno archive row to the fields of a KenoArchiveAdapter.ViewHolder,
 * and clears them again on reset. For each field, inject looks the view up by id in the source,
 * requires that it exists, and casts it to the field's widget type.
 */
package cz.garrimex.loterie.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;

public class KenoArchiveAdapter$ViewHolder$$ViewInjector<T extends KenoArchiveAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is passed with each lookup and cast so that a missing or mistyped view
    // is reported against mLabel, mContainer or mContainer2.
    view = (View) finder.findRequiredView(source, R.id.archive_label, "field 'mLabel'");
    target.mLabel = (TextView) finder.castView(view, R.id.archive_label, "field 'mLabel'");
    view = (View) finder.findRequiredView(source, R.id.archive_container, "field 'mContainer'");
    target.mContainer = (LinearLayout) finder.castView(view, R.id.archive_container, "field 'mContainer'");
    view = (View) finder.findRequiredView(source, R.id.archive_container_2, "field 'mContainer2'");
    target.mContainer2 = (LinearLayout) finder.castView(view, R.id.archive_container_2, "field 'mContainer2'");
  }

  /**
   * Nulls the same three fields that inject set.
   */
  @Override public void reset(T target) {
    target.mLabel = null;
    target.mContainer = null;
    target.mContainer2 = null;
  }
}
