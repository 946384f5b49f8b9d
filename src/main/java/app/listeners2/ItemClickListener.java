/*
 * Click listener that forwards each click to a callback, together with the position fixed at
 * construction.
 */
package app.listeners2;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

    final OnItemClickCallback callback;
    /**
     * The position is captured once. Reusing the listener for another item requires creating a new
     * instance.
     */
    final int position;

    public ItemClickListener(OnItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }

    public interface OnItemClickCallback {
        void onItemClick(int position, View v);
    }
}
