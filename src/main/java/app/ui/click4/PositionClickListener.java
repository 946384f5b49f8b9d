/*
 * Click listener bound to one fixed position: each onClick forwards that position and the clicked
 * view to the callback given at construction. For example, a listener built with position 4
 * reports 4 for every click, so each position needs its own instance.
 */
package app.ui.click4;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public interface PositionClickCallback {
        void onPositionClick(int position, View view);
    }

    final PositionClickCallback callback;

    final int position;

    public PositionClickListener(PositionClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback.onPositionClick(position, view);
    }
}
