package callback;

import android.view.View;

/**
 * A click listener that the bindings create per clickable view: it hands each click to the
 * binding with the id the binding gave that view, and the id alone picks the call the binding makes.
 */
public final class ClickCallback implements View.OnClickListener {

    public interface Listener {
        void onClick(int sourceId, View callbackArg_0);
    }

    final Listener listener;

    final int sourceId;

    public ClickCallback(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(sourceId, view);
    }
}
