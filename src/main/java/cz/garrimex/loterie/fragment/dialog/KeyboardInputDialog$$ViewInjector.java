/*
 * Binds KeyboardInputDialog's title, input container and OK button from an inflated view by
 * resource id. OK clicks go to onOkClick through a debouncing listener, so rapid repeated taps
 * collapse into one call. findRequiredView fails when an id is absent, so the layout must contain
 * all three views. reset clears the three fields, so the dialog stops holding views once they are
 * released.
 */
package cz.garrimex.loterie.fragment.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cz.garrimex.loterie.R;

public class KeyboardInputDialog$$ViewInjector<T extends KeyboardInputDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.keyboard_input_title, "field 'mKeyboardTitle'");
    target.mKeyboardTitle = finder.castView(view, R.id.keyboard_input_title, "field 'mKeyboardTitle'");
    view = finder.findRequiredView(source, R.id.keyboard_input_container, "field 'mInputContainer'");
    target.mInputContainer = finder.castView(view, R.id.keyboard_input_container, "field 'mInputContainer'");
    view = finder.findRequiredView(source, R.id.keyboard_fill_ok, "field 'mKeyboardFillOk'");
    target.mKeyboardFillOk = finder.castView(view, R.id.keyboard_fill_ok, "field 'mKeyboardFillOk'");
    // view still refers to the OK button here, so the listener attaches to it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onOkClick();
      }
    });
  }

  @Override public void reset(T target) {
    target.mKeyboardTitle = null;
    target.mInputContainer = null;
    target.mKeyboardFillOk = null;
  }
}
