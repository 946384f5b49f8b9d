/*
 * Turns a View click into a callback that also carries the position fixed at construction. Each
 * item therefore needs its own listener instance to report which item was clicked.
 */
package app.list.click;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    final ItemClickCallback listener;
    final int position;

    public interface ItemClickCallback {
        void onItemClick(int i, View view);
    }

    public ItemClickListener(ItemClickCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.listener.onItemClick(this.position, v);
    }
}
