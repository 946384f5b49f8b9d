/*
 * Binds a fixed list position to clicks: each click on the view calls the handler with the
 * position captured at construction and the clicked view.
 */
package click;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {

    public interface ClickHandler {
        void onItemClick(int position, View view);
    }
    final ClickHandler handler;
    final int position;

    public ClickDispatcher(ClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        handler.onItemClick(position, view);
    }
}
