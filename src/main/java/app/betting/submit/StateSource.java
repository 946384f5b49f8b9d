package app.betting.submit;

import androidx.lifecycle.D_2;

/**
 * Groups the six state accessors so consumers depend on a single source.
 */
public interface StateSource {

  D_2 getSessionState();

  D_2 getProfile();
  
  D_2 getSettings();

  D_2 getCart();

  D_2 getOrders();

  D_2 getNotifications();
}
