/*
 * Binds SaveDialog's name field and title by resource id and routes the save and cancel buttons to
 * onSaveClick and onCancelClick through debouncing listeners, so rapid repeated taps collapse into
 * one call. All four views are required, and a missing id makes findRequiredView fail. reset
 * clears only the two fields, since the buttons are not stored.
 */
package cz.garrimex.loterie.fragment.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cz.garrimex.loterie.R;

public class SaveDialog$$ViewInjector<T extends SaveDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_edit, "field 'mEdit'");
    target.mEdit = finder.castView(view, R.id.dialog_edit, "field 'mEdit'");
    view = finder.findRequiredView(source, R.id.dialog_save_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.dialog_save_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.dialog_save_button, "method 'onSaveClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onSaveClick();
      }
    });
    // view is reused for the cancel button; the save listener stays attached to the save button.
    view = finder.findRequiredView(source, R.id.dialog_cancel_button, "method 'onCancelClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onCancelClick();
      }
    });
  }

  @Override public void reset(T target) {
    target.mEdit = null;
    target.mTitle = null;
  }
}
