/*
 * Contract for creating a ViewHolderBase from a view and binding data to it.
 */
package app.viewholder;

import android.view.View;

public interface ViewHolderFactory {
    ViewHolderBase createViewHolder(View itemView);

    void bindViewHolder(ViewHolderBase viewHolder, Object dataSet);
}
