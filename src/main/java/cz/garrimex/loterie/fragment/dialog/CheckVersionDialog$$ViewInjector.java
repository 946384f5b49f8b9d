/*
 * Binds a CheckVersionDialog's views on top of the bindings of the WarningDialog injector, which
 * inject and reset call first. inject stores the message text view and the skip button. It routes
 * clicks on the skip and update buttons to onSkipClick and onUpdateClick through
 * DebouncingOnClickListener, which ignores clicks that follow too closely. reset clears only the
 * two fields, since the update button is bound to a method alone.
 */
package cz.garrimex.loterie.fragment.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cz.garrimex.loterie.R;

public class CheckVersionDialog$$ViewInjector<T extends CheckVersionDialog> extends WarningDialog$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.dialog_message, "field 'mDialogMessage'");
    target.mDialogMessage = (TextView) finder.castView(view, R.id.dialog_message, "field 'mDialogMessage'");
    view = finder.findRequiredView(source, R.id.dialog_update_button_skip, "field 'mButtonSkip' and method 'onSkipClick'");
    target.mButtonSkip = (Button) finder.castView(view, R.id.dialog_update_button_skip, "field 'mButtonSkip'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onSkipClick();
        }
      });
    view = finder.findRequiredView(source, R.id.dialog_update_button, "method 'onUpdateClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onUpdateClick();
        }
      });
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mDialogMessage = null;
    target.mButtonSkip = null;
  }
}
