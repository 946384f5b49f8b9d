/*
 * Stores the handler and the position in package-visible final fields. A null handler is accepted
 * at construction and fails with NullPointerException only when the first click arrives.
 */
package app.ui.click2;

import android.view.View;

/**
 * Forwards a click together with a fixed position to the handler.
 */
public final class PositionClickListener implements View.OnClickListener {

   final ItemClickHandler handler;
   final int position;

   public PositionClickListener(final ItemClickHandler handler, final int position) {

      this.handler = handler;
      this.position = position;
   }

   @Override
   public void onClick(View v) {
      handler.onItemClick(position, v);
   }

   public interface ItemClickHandler {
      void onItemClick(final int position, final View v);
   }
}
