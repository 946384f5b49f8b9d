/*
 * Binds the single text view of a DialogListAdapter.ViewHolder, with id R.id.dialog_list_text,
 * into its mText field, and reset sets it back to null.
 */
package cz.garrimex.loterie.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cz.garrimex.loterie.R;

public class DialogListAdapter$ViewHolder$$ViewInjector<T extends DialogListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_list_text, "field 'mText'");
    // castView checks that the found view is a TextView and reports the field name if it is not.
    target.mText = (TextView) finder.castView(view, R.id.dialog_list_text, "field 'mText'");
  }

  @Override public void reset(T target) {
    target.mText = null;
  }
}
