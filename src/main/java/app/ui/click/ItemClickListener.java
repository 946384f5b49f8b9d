/*
 * Click listener bound to a fixed position. Each click forwards that stored position and the
 * clicked View to the callback given at construction.
 */
package app.ui.click;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

    final OnItemClickCallback callback;
    final int position;

    public interface OnItemClickCallback {
        void onItemClick(int position, View view);
    }

    public ItemClickListener(OnItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }

}
