/*
 * Single-method callback that receives the TicketCategory passed to onChanged.
 */
package app.events.listen;

import product.TicketCategory;

public interface ChangeListener {
    void onChanged(TicketCategory ticketCategory);
}
